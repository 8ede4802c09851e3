/*
 * Binds one row of the nobility level table, holding its top divider, level text, title and image
 * as final fields. inflate creates the row detached from the parent and adds it only when
 * attachToParent is true, then hands it to bind. bind requires every child and a LinearLayout
 * root, so one binding always covers a complete row.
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

/** A row of the nobility level table (item_level_up_table). */
public final class ItemLevelUpTableBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The top divider is typed as a plain View; showing or hiding it per row is left to whoever
     * fills the row.
     */
    @NonNull
    public final View lineTop;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final ImageView ivImg;

    private ItemLevelUpTableBinding(@NonNull LinearLayout rootView, @NonNull View lineTop, @NonNull TextView tvLevel, @NonNull TextView tvTitle1, @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.lineTop = lineTop;
        this.tvLevel = tvLevel;
        this.tvTitle1 = tvTitle1;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLevelUpTableBinding bind(@NonNull View rootView) {
        // Each lookup returns null instead of throwing when its id is not found below the given
        // root.
        View lineTop = ViewBindings.findChildViewById(rootView, R.id.line_top);
        TextView tvLevel = ViewBindings.findChildViewById(rootView, R.id.tv_level);
        TextView tvTitle1 = ViewBindings.findChildViewById(rootView, R.id.tv_title1);
        ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
        // The four views are checked together, so a row that lacks any of them is refused before
        // the constructor runs.
        if (lineTop == null || tvLevel == null || tvTitle1 == null || ivImg == null) {
            throw new NullPointerException("Missing required view in item_level_up_table");
        }
        // The cast requires the row's root to be a LinearLayout and throws ClassCastException
        // otherwise.
        return new ItemLevelUpTableBinding((LinearLayout) rootView, lineTop, tvLevel, tvTitle1, ivImg);
    }

    @NonNull
    public static ItemLevelUpTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens separately so that bind
        // receives the row's own root.
        View root = inflater.inflate(R.layout.item_level_up_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevelUpTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
