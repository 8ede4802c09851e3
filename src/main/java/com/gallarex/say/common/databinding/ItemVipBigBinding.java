/*
 * Holds the wide privilege cell: a LinearLayout root with a gold ImageView and two TextViews. bind
 * finds iv_gold, tv_title and tv_desc in that order and fails at the first one absent. The
 * constructor stores each text view under two field names, so code written against either name
 * reaches the same view.
 */
package com.gallarex.say.common.databinding;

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

/**
 * The first privilege, two columns wide (item_vip_big); title/desc are tvTitle/tvDesc.
 */
public final class ItemVipBigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivGold;

    @NonNull
    public final TextView tvTitle;

    /**
     * No id of its own is looked up. The layout needs only tv_title, and text set through either
     * field shows in that one view.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvDesc;

    /**
     * No id of its own is looked up, so the layout needs only tv_desc. Changes made through desc
     * or tvDesc land on the same TextView.
     */
    @NonNull
    public final TextView desc;

    private ItemVipBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGold, @NonNull TextView tvTitle, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivGold = ivGold;
        this.tvTitle = tvTitle;
        this.title = tvTitle;
        this.tvDesc = tvDesc;
        this.desc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipBigBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // iv_gold is checked first; if it is absent, the text views are never looked up.
        id = R.id.iv_gold;
        ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
        if (ivGold == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_desc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
            throw missing(rootView, id);
        }
        // The root of item_vip_big must be a LinearLayout for this cast.
        return new ItemVipBigBinding((LinearLayout) rootView, ivGold, tvTitle, tvDesc);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message names the failed view by its full id name, for example package:id/iv_gold.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemVipBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply. It is attached only on request,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_vip_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipBigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }
}
