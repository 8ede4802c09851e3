/*
 * Holds one VIP plan cell: a LinearLayout root with a day TextView and a price TextView. inflate
 * creates the cell from item_vip_price and passes it to bind. bind checks tv_day and then
 * tv_price, and stops at the first absent view with an exception that names it.
 */
package com.gallarex.say.common.databinding;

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
 * One VIP plan (item_vip_price).
 */
public final class ItemVipPriceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvPrice;

    private ItemVipPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipPriceBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // id is reused across lookups so that missing receives the one that just failed; tv_day is
        // checked first.
        id = R.id.tv_day;
        TextView tvDay = ViewBindings.findChildViewById(rootView, id);
        if (tvDay == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            throw missing(rootView, id);
        }
        // The root of item_vip_price must be a LinearLayout, or this cast throws.
        return new ItemVipPriceBinding((LinearLayout) rootView, tvDay, tvPrice);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds the exception for bind to throw. Its message holds the full id name, for example
        // package:id/tv_day.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply. attachToParent true also
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vip_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no parent layout params and nothing attached.
        return inflate(inflater, null, false);
    }
}
