/*
 * Binds one item_topic row: a FrameLayout around a single content TextView. inflate creates the
 * row and hands it to bind, which finds the TextView by id and wraps it with the root.
 */
package com.gallarex.say.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * One topic (item_topic).
 */
public final class ItemTopicBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemTopicBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicBinding bind(@NonNull View rootView) {
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        // tvContent is declared non-null, so a missing tv_content stops bind here instead of
        // leaving the field null.
        if (tvContent == null) {
            throw new NullPointerException("Missing required view in item_topic");
        }
        // The root must be a FrameLayout for this cast to succeed; another type throws
        // ClassCastException.
        return new ItemTopicBinding((FrameLayout) rootView, tvContent);
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the row, not parent, is what bind wraps; addView attaches it only
        // on request.
        View root = inflater.inflate(R.layout.item_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
