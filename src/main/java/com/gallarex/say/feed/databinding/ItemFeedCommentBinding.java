/*
 * Binds item_feed_comment, one comment row, to typed fields for the name, content, time and delete
 * control. inflate builds the row detached and may add it to a parent; bind finds each child by
 * id. All four are required, so a row layout missing one throws in bind, and the root must be a
 * LinearLayout.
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
 * One comment (item_feed_comment).
 */
public final class ItemFeedCommentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    /**
     * A TextView used as the delete control; the comment screen decides its visibility for each
     * row.
     */
    @NonNull
    public final TextView tvDelete;

    private ItemFeedCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedCommentBinding bind(@NonNull View rootView) {
        // Lookups go name, content, time, delete; the first absent id is reported.
        int id;
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_delete;
        TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
        if (tvDelete == null) {
            throw missing(rootView, id);
        }
        // The cast throws if the root view is not a LinearLayout.
        return new ItemFeedCommentBinding((LinearLayout) rootView, tvName, tvContent, tvTime, tvDelete);
    }

    /**
     * Creates, but does not throw, the exception carrying the id's resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; adding depends on attachToParent.
        View root = inflater.inflate(R.layout.item_feed_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
