/*
 * Holds typed references to the views of the take_off_single layout, rooted at a LinearLayout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up six required
 * children by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. A built binding never changes, and getRoot returns the same view bind
 * received.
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

/** The views of take_off_single. */
public final class TakeOffSingleBinding implements ViewBinding {
    /**
     * Kept private, so callers reach the root only through getRoot.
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
    public final TextView tvButton;

    @NonNull
    public final ImageView btnClose;

    private TakeOffSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull ImageView ivContent, @NonNull TextView tvAmount, @NonNull TextView tvAmountDesc, @NonNull TextView tvButton, @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.ivContent = ivContent;
        this.tvAmount = tvAmount;
        this.tvAmountDesc = tvAmountDesc;
        this.tvButton = tvButton;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TakeOffSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TakeOffSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply the root's
        // layout params without adding it. The addView below then attaches it exactly once.
        View root = inflater.inflate(R.layout.take_off_single, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and that case needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TakeOffSingleBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the missing view. For
        // example, if tv_tip and iv_content are found but tv_amount is not, id is R.id.tv_amount
        // and the last three ids are never searched.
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
            id = R.id.tv_button;
            TextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; any other view type fails here with
            // a ClassCastException.
            return new TakeOffSingleBinding((LinearLayout) rootView, tvTip, ivContent, tvAmount, tvAmountDesc, tvButton, btnClose);
        }
        // getResourceName gives the full resource name of the missing id, so the message says
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
