/*
 * Holds one tax entry row: title and context TextViews above a RecyclerView for its sub items, all
 * under a LinearLayout root. bind checks tv_title, tv_context and rv_sub in that order and stops
 * at the first one absent. inflate creates the row from item_tax_detail and then binds it.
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
 * One tax item with its sub items (item_tax_detail).
 */
public final class ItemTaxDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContext;

    /**
     * Only the RecyclerView itself is bound; nothing in this class gives it an adapter or a layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvSub;

    private ItemTaxDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContext, @NonNull RecyclerView rvSub) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContext = tvContext;
        this.rvSub = rvSub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaxDetailBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // ItemTaxDetailSubBinding uses the same ids, tv_title and tv_context. Lookups search the
        // row's descendants and take the first match, so binding right after inflate, while rv_sub
        // holds no rows, keeps these lookups from reaching a sub item's views.
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_context;
        TextView tvContext = ViewBindings.findChildViewById(rootView, id);
        if (tvContext == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_sub;
        RecyclerView rvSub = ViewBindings.findChildViewById(rootView, id);
        if (rvSub == null) {
            throw missing(rootView, id);
        }
        // The root of item_tax_detail must be a LinearLayout for this cast.
        return new ItemTaxDetailBinding((LinearLayout) rootView, tvTitle, tvContext, rvSub);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message gives the full id name of the view that failed, such as package:id/rv_sub.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTaxDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_tax_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaxDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no parent layout params, nothing attached.
        return inflate(inflater, null, false);
    }
}
