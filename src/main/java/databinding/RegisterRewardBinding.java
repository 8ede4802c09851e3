/*
 * Binds the register_reward view tree: a LinearLayout root with tip and title texts, a content
 * image, a diamond text, and close and cancel buttons as TextViews. inflate creates the tree from
 * that layout and always finishes in bind, which checks six ids in order and throws naming the
 * first one not found. The root field is private, so getRoot is the only outside access to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of register_reward. */
public final class RegisterRewardBinding implements ViewBinding {
    /**
     * Set once from the root cast in bind, so it is always a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final TextView tvDiamondText;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnCancel;

    private RegisterRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull ImageView ivContent, @NonNull TextView tvDiamondText, @NonNull TextView btnClose, @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.ivContent = ivContent;
        this.tvDiamondText = tvDiamondText;
        this.btnClose = btnClose;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, leaving the root detached and without container
     * layout params.
     */
    @NonNull
    public static RegisterRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even when attachToParent is true, so the returned root is the layout's
        // own; addView then attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.register_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches tv_tip, tv_title, iv_content, tv_diamond_text, btn_close, btn_cancel in that order,
     * with id always holding the id being tried. If only btn_cancel is missing, the first five
     * lookups succeed, id becomes btn_cancel, its lookup returns null, the block is left, and the
     * message ends with btn_cancel's full resource name. A view with the right id but another
     * type, for example an iv_content that is not an ImageView, fails with ClassCastException when
     * the generic lookup result is assigned.
     */
    @NonNull
    public static RegisterRewardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }
            id = R.id.tv_diamond_text;
            TextView tvDiamondText = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondText == null) {
                break missingId;
            }
            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            return new RegisterRewardBinding((LinearLayout) rootView, tvTip, tvTitle, ivContent, tvDiamondText, btnClose, btnCancel);
        }
        // Only a break reaches here, because the block itself ends in return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
