/*
 * Binds the row that hosts the horizontal topic strip: one RecyclerView inside a FrameLayout root.
 * inflate creates the row and bind verifies the list is present. The binding holds only the view
 * references; any adapter is set by whoever uses it.
 */
package com.gallarex.say.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The topic strip row (item_topic_list).
 */
public final class ItemTopicListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvTopic;

    private ItemTopicListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTopic) {
        this.rootView = rootView;
        this.rvTopic = rvTopic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.rv_topic;
        // A null lookup means the layout has no view with this id, and bind stops with an
        // exception naming that id.
        RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
        if (rvTopic == null) {
            throw missing(rootView, id);
        }
        // The root must be a FrameLayout, or this cast throws.
        return new ItemTopicListBinding((FrameLayout) rootView, rvTopic);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the returned view is the row itself; attaching, when
        // requested, happens afterwards through addView.
        View root = inflater.inflate(R.layout.item_topic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
