/*
 * Binds the dialog_perfect_info view tree: a LinearLayout root holding a tip text, a content
 * image, two amount texts, an edit button as a TextView and a close button as an ImageView.
 * inflate creates the tree from that layout and always finishes in bind, which checks the six ids
 * in order and throws on the first one it cannot find. Because the root field is private, outside
 * code reaches the root only through getRoot.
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

/** The views of dialog_perfect_info. */
public final class PerfectInfoBinding implements ViewBinding {
    /**
     * Set only by the private constructor from the cast root in bind, so it is never null and
     * always a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountDesc;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final ImageView btnClose;

    private PerfectInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull ImageView ivContent, @NonNull TextView tvAmount, @NonNull TextView tvAmountDesc, @NonNull TextView btnEdit, @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.ivContent = ivContent;
        this.tvAmount = tvAmount;
        this.tvAmountDesc = tvAmountDesc;
        this.btnEdit = btnEdit;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root is detached and has no
     * container layout params.
     */
    @NonNull
    public static PerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params while bind still
        // receives the layout's own root; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_perfect_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches in the order tv_tip, iv_content, tv_amount, tv_amount_desc, btn_edit, btn_close,
     * keeping the current id in id so the first miss can be reported. Say tv_amount_desc is
     * absent: tv_tip, iv_content and tv_amount are found, id is set to tv_amount_desc, its lookup
     * returns null, the block is left, and the message names tv_amount_desc. The lookup is
     * generic, so a view whose type differs from the local variable, such as a btn_close that is
     * not an ImageView, fails with ClassCastException at the assignment.
     */
    @NonNull
    public static PerfectInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_amount_desc;
            TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountDesc == null) {
                break missingId;
            }
            id = R.id.btn_edit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            return new PerfectInfoBinding((LinearLayout) rootView, tvTip, ivContent, tvAmount, tvAmountDesc, btnEdit, btnClose);
        }
        // Reached only by a break, since the block ends in return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
