/*
 * Holds one tax sub item: a LinearLayout root with a title TextView and a context TextView.
 * inflate creates it from item_tax_detail_sub and passes it to bind. bind checks tv_title and then
 * tv_context, and stops at the first absent view with an exception that names it.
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
 * One tax sub item (item_tax_detail_sub).
 */
public final class ItemTaxDetailSubBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContext;

    private ItemTaxDetailSubBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContext) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContext = tvContext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaxDetailSubBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // These ids repeat those of ItemTaxDetailBinding. The search here covers only this sub
        // item's own tree.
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
        // The root of item_tax_detail_sub must be a LinearLayout, or this cast throws.
        return new ItemTaxDetailSubBinding((LinearLayout) rootView, tvTitle, tvContext);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds, without throwing, the exception for bind. Its message holds the full id name,
        // for example package:id/tv_context.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTaxDetailSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent's layout params still shape the item. It is
        // added only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_tax_detail_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaxDetailSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }
}
