/*
 * Binds one item_im_qinmi row: a FrameLayout holding a plain background View, an icon, and the
 * level, title, subtitle and now labels. bind looks up all six children by id, and inflate creates
 * the row and delegates to bind. Every field of a returned binding is set, since any missing child
 * makes bind throw.
 */
package com.gallarex.say.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * One intimacy level (item_im_qinmi).
 */
public final class ItemImQinmiBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed only as View, so bind accepts whatever widget the layout places under this id and only
     * View operations apply to it.
     */
    @NonNull
    public final View background;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvNow;

    private ItemImQinmiBinding(@NonNull FrameLayout rootView, @NonNull View background, @NonNull ImageView icon, @NonNull TextView tvLevel, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvNow) {
        this.rootView = rootView;
        this.background = background;
        this.icon = icon;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvNow = tvNow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImQinmiBinding bind(@NonNull View rootView) {
        // The six lookups are independent; each searches the root's subtree for its id, and the
        // check below needs every one of them to be found.
        View background = ViewBindings.findChildViewById(rootView, R.id.background);
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        TextView tvLevel = ViewBindings.findChildViewById(rootView, R.id.tv_level);
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
        TextView tvNow = ViewBindings.findChildViewById(rootView, R.id.tv_now);
        if (background == null || icon == null || tvLevel == null || tvTitle == null || tvSubTitle == null || tvNow == null) {
            throw new NullPointerException("Missing required view in item_im_qinmi");
        }
        // The cast requires the layout's root to be a FrameLayout; otherwise ClassCastException is
        // thrown even after all lookups succeeded.
        return new ItemImQinmiBinding((FrameLayout) rootView, background, icon, tvLevel, tvTitle, tvSubTitle, tvNow);
    }

    @NonNull
    public static ItemImQinmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is deferred to addView so the returned binding always wraps the inflated row
        // and never the parent.
        View root = inflater.inflate(R.layout.item_im_qinmi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImQinmiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
