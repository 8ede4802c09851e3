/*
 * Binds the item_custom_message layout, a LinearLayout row of an icon ImageView and a title
 * TextView. inflate builds the row and passes its root to bind, which looks up both children by id
 * and stores them as public final fields. A layout missing either child, or with a root of another
 * type, makes bind throw instead of returning a partial binding.
 */
package com.gallarex.say.im.databinding;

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
 * One gift line (item_custom_message).
 */
public final class ItemCustomMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ItemCustomMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomMessageBinding bind(@NonNull View rootView) {
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        // One check covers both lookups, so a row lacking either the icon or the title is rejected
        // as a whole.
        if (ivIcon == null || tvTitle == null) {
            throw new NullPointerException("Missing required view in item_custom_message");
        }
        return new ItemCustomMessageBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }

    @NonNull
    public static ItemCustomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated unattached so that bind receives the row itself; when attachToParent
        // is true it is then appended to parent as its last child.
        View root = inflater.inflate(R.layout.item_custom_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
