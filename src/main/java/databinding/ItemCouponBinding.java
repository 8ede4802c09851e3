/*
 * Binds one item_coupon row: name, description and remaining-time TextViews under a LinearLayout.
 * bind looks up the three ids in order and throws the exception from missing at the first one
 * absent. Both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * One coupon row (item_coupon).
 */
public final class ItemCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLeftTime;

    private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvDesc, @NonNull TextView tvLeftTime) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvLeftTime = tvLeftTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            // Throwing here ends bind at once, so a missing tv_name is reported even if tv_desc is
            // also absent.
            throw missing(rootView, id);
        }
        id = R.id.tv_desc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_left_time;
        TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
        if (tvLeftTime == null) {
            throw missing(rootView, id);
        }
        // All three views were found; the cast throws ClassCastException if the root is not a
        // LinearLayout.
        return new ItemCouponBinding((LinearLayout) rootView, tvName, tvDesc, tvLeftTime);
    }

    /**
     * Only builds the exception; the caller throws it, so each null branch plainly ends.
     * getResourceName turns the id into its package:type/entry name.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params for the root; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached.
        return inflate(inflater, null, false);
    }
}
