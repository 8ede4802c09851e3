/*
 * Binds the picked-media item layout to typed view fields: the picture and the delete control.
 * bind looks both views up under a given root and throws before any binding exists if either is
 * absent. Both inflate overloads first build the view tree and then always finish in bind. An
 * instance only holds references into that tree, so it is valid exactly as long as the tree is in
 * use.
 */
package com.gallarex.say.feed.databinding;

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
 * One picked picture or video of the publish page (item_feed_media).
 */
public final class ItemFeedMediaBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView ivDelete;

    private ItemFeedMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic, @NonNull TextView ivDelete) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedMediaBinding bind(@NonNull View rootView) {
        int id;
        // The single id variable is reused for every lookup, so a failed lookup hands missing the
        // exact resource that was being searched for.
        id = R.id.iv_pic;
        ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
        if (ivPic == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_delete;
        TextView ivDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivDelete == null) {
            throw missing(rootView, id);
        }
        // The root is cast without a check, so a layout whose root is not a FrameLayout fails here
        // with a ClassCastException instead of producing a binding.
        return new ItemFeedMediaBinding((FrameLayout) rootView, ivPic, ivDelete);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFeedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item's own root (with true, inflate would return the
        // parent instead), while the parent still supplies layout params; the root is then
        // attached by hand.
        View root = inflater.inflate(R.layout.item_feed_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
