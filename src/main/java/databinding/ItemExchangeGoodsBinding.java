/*
 * Binds one item_exchange_goods cell: a LinearLayout with diamond and amount TextViews. inflate
 * creates the tree and delegates to bind. bind resolves tv_diamond, then tv_amount, and throws the
 * exception from missing at the first absent id.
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
 * One exchange product cell (item_exchange_goods).
 */
public final class ItemExchangeGoodsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final TextView tvAmount;

    private ItemExchangeGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDiamond, @NonNull TextView tvAmount) {
        this.rootView = rootView;
        this.tvDiamond = tvDiamond;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeGoodsBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.tv_diamond;
        TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
        if (tvDiamond == null) {
            // tv_diamond is checked first, so it is the one reported when both ids are absent.
            throw missing(rootView, id);
        }
        id = R.id.tv_amount;
        TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvAmount == null) {
            throw missing(rootView, id);
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ItemExchangeGoodsBinding((LinearLayout) rootView, tvDiamond, tvAmount);
    }

    /**
     * Returns the exception so the call sites can throw it; the message carries the id's resource
     * name rather than the raw number.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives the root parent-derived layout params without
        // attaching it yet.
        View root = inflater.inflate(R.layout.item_exchange_goods, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent would throw here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: detached root.
        return inflate(inflater, null, false);
    }
}
