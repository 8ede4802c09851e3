/*
 * Binds one row of the level-up description list. It finds the row's image, title and content
 * views by id and keeps them in final fields for the adapter that fills the row. inflate creates
 * the row detached and adds it to the parent only when asked, and bind requires all three children
 * and a LinearLayout root.
 */
package com.gallarex.say.mine.databinding;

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

/** A row of the level pages' "how to level up" list (item_level_up_desc). */
public final class ItemLevelUpDescBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    private ItemLevelUpDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg, @NonNull TextView tvTitle, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLevelUpDescBinding bind(@NonNull View rootView) {
        // Each lookup yields null rather than throwing when the id is absent below rootView.
        ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        // A row missing any of the three views fails here as a whole, before a binding is built.
        if (ivImg == null || tvTitle == null || tvContent == null) {
            throw new NullPointerException("Missing required view in item_level_up_desc");
        }
        // The cast throws ClassCastException unless the row's root is a LinearLayout.
        return new ItemLevelUpDescBinding((LinearLayout) rootView, ivImg, tvTitle, tvContent);
    }

    @NonNull
    public static ItemLevelUpDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated detached so that the returned root is the row itself and not the
        // parent; adding it is left to the check below.
        View root = inflater.inflate(R.layout.item_level_up_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevelUpDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
