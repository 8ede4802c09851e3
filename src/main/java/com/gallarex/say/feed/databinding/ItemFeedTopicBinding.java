/*
 * Binds the topic tile layout, a background image plus a title, to typed fields. Either inflate
 * overload builds the tree and passes it to bind. bind checks that both children exist before
 * wrapping them, so callers never receive a half-filled binding.
 */
package com.gallarex.say.feed.databinding;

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
 * One topic (item_feed_topic).
 */
public final class ItemFeedTopicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvTitle;

    private ItemFeedTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedTopicBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_bg;
        // findChildViewById searches the root's descendants; null means the layout lacks the view,
        // and the NullPointerException built by missing names it by its resource name.
        ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
        if (ivBg == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw missing(rootView, id);
        }
        // The unchecked cast requires the layout's root to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new ItemFeedTopicBinding((LinearLayout) rootView, ivBg, tvTitle);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFeedTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false resolves the root's XML layout params against it without
        // attaching, so bind receives the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_feed_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container, so the caller must give the view its size when adding it.
        return inflate(inflater, null, false);
    }
}
