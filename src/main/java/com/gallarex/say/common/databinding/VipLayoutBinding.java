/*
 * Binds the VIP layout. bind resolves five children by id under a LinearLayout root, and the
 * constructor stores them, filling three more fields with the same objects under the dialog's
 * names. inflate builds vip_layout and goes through bind. Binding stops with a named exception at
 * the first absent id, checked in this order: support text, price list, title, list, buy button.
 */
package com.gallarex.say.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The VIP plans and privileges (vip_layout), shared by the VIP page and the buy dialog; the dialog's names (agreement, priceRv, pay) stand for the same views.
 */
public final class VipLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvSupport;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final RecyclerView rvPrice;

    @NonNull
    public final RecyclerView priceRv;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView pay;

    /**
     * Takes six views but sets nine fields; agreement, priceRv and pay are not separate views and
     * have no lookup of their own.
     */
    private VipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSupport, @NonNull RecyclerView rvPrice, @NonNull TextView tvTitle, @NonNull RecyclerView rv, @NonNull TextView tvBuy) {
        this.rootView = rootView;
        this.tvSupport = tvSupport;
        // agreement and tvSupport are one object, so a listener or text set through one name
        // replaces whatever was set through the other.
        this.agreement = tvSupport;
        this.rvPrice = rvPrice;
        // An adapter set on priceRv is the adapter of rvPrice; the two names can't hold different
        // adapters.
        this.priceRv = rvPrice;
        this.tvTitle = tvTitle;
        this.rv = rv;
        this.tvBuy = tvBuy;
        // A click listener set on pay is the listener of tvBuy, and the last one set wins.
        this.pay = tvBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipLayoutBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.tv_support;
        TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
        if (tvSupport == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_price;
        RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
        if (rvPrice == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv;
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_buy;
        TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
        if (tvBuy == null) {
            throw missing(rootView, id);
        }
        // The root is cast, not looked up; it must be a LinearLayout or this line throws
        // ClassCastException.
        return new VipLayoutBinding((LinearLayout) rootView, tvSupport, rvPrice, tvTitle, rv, tvBuy);
    }

    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching, so the root's layout params come from parent
        // while the add is left to attachToParent.
        View root = inflater.inflate(R.layout.vip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
