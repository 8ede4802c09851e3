/*
 * Binds the charm price list screen. inflate builds activity_charm_price_list and passes its root
 * to bind. bind finds row, scroll and the rv_pic list, requires all three, and keeps them in final
 * fields. row and scroll are typed as plain View, so callers cast them before using anything more
 * specific.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of CharmPriceListActivity (activity_charm_price_list). */
public final class ActivityCharmPriceListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View row;

    @NonNull
    public final View scroll;

    @NonNull
    public final RecyclerView rvPic;

    private ActivityCharmPriceListBinding(@NonNull LinearLayout rootView, @NonNull View row, @NonNull View scroll, @NonNull RecyclerView rvPic) {
        this.rootView = rootView;
        this.row = row;
        this.scroll = scroll;
        this.rvPic = rvPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCharmPriceListBinding bind(@NonNull View rootView) {
        // findChildViewById searches only below the root, never the root itself.
        View row = ViewBindings.findChildViewById(rootView, R.id.row);
        View scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
        RecyclerView rvPic = ViewBindings.findChildViewById(rootView, R.id.rv_pic);
        // Any of the three missing ends binding with an exception naming the layout.
        if (row == null || scroll == null || rvPic == null) {
            throw new NullPointerException("Missing required view in activity_charm_price_list");
        }
        // The cast requires a LinearLayout root; any other root type throws ClassCastException.
        return new ActivityCharmPriceListBinding((LinearLayout) rootView, row, scroll, rvPic);
    }

    @NonNull
    public static ActivityCharmPriceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; it is added by
        // hand below when asked.
        View root = inflater.inflate(R.layout.activity_charm_price_list, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCharmPriceListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }
}
