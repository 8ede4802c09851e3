/*
 * Binds fragment_feed_post to its three text views (picture, video and cancel) under a
 * LinearLayout root. inflate builds the view detached, may add it to a parent, and hands it to
 * bind. bind looks up each child by id and fails at once when one is missing.
 */
package com.gallarex.say.feed.databinding;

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
 * The publish choice (fragment_feed_post).
 */
public final class FragmentFeedPostBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvPicture;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvCancel;

    /**
     * Reached only from bind, after every child has been found.
     */
    private FragmentFeedPostBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPicture, @NonNull TextView tvVideo, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.tvPicture = tvPicture;
        this.tvVideo = tvVideo;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedPostBinding bind(@NonNull View rootView) {
        // Lookups run picture, video, cancel; the first id not found stops binding and is named in
        // the exception.
        int id;
        id = R.id.tv_picture;
        TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
        if (tvPicture == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_video;
        TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
        if (tvVideo == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
            throw missing(rootView, id);
        }
        // Fails with ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentFeedPostBinding((LinearLayout) rootView, tvPicture, tvVideo, tvCancel);
    }

    /**
     * Gives back the exception to throw; its message adds the id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentFeedPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params only; adding depends on attachToParent.
        View root = inflater.inflate(R.layout.fragment_feed_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
