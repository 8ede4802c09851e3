/*
 * Wraps the fast tip popup's views: a background image and two texts under a FrameLayout root.
 * inflate loads popup_fast_tip and hands the root to bind. bind looks up all three children and
 * builds the binding through the private constructor only when each is found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of popup_fast_tip. */
public final class FastTipPopupBinding implements ViewBinding {
    /**
     * bind fills this by casting the given view, so a root that is not a FrameLayout fails with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvShowMore;

    @NonNull
    public final TextView tvButton;

    private FastTipPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull TextView tvShowMore, @NonNull TextView tvButton) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvShowMore = tvShowMore;
        this.tvButton = tvButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastTipPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastTipPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. addView below attaches on request and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.popup_fast_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastTipPopupBinding bind(@NonNull View rootView) {
        // Each lookup's id is stored before it runs, so a break leaves the first missing view's
        // id. The views are checked in the order iv_bg, tv_show_more, tv_button.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.tv_show_more;
            TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMore == null) {
                break missingId;
            }
            id = R.id.tv_button;
            TextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }
            return new FastTipPopupBinding((FrameLayout) rootView, ivBg, tvShowMore, tvButton);
        }
        // Only a break reaches here. The name from getResourceName identifies the missing view in
        // the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
