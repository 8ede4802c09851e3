/*
 * Binds activity_feed_list, the page shared by several list screens, to typed fields. inflate
 * builds it detached and may add it to a parent; bind then finds the title bar, background image,
 * list and fragment container by id. Screens choose between the RecyclerView and the container by
 * hiding one of them. Every child is required, so bind throws when any is absent.
 */
package com.gallarex.say.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/**
 * A titled list page (activity_feed_list): praise log, a topic's or a user's moments.
 */
public final class ActivityFeedListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by the id life_list_container, the same id screens use when adding a list fragment.
     */
    @NonNull
    public final FrameLayout container;

    private ActivityFeedListBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull ImageView ivBg, @NonNull RecyclerView recyclerView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBg = ivBg;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each id is stored in id before its lookup, so the failure message names the view that was
     * not found.
     */
    @NonNull
    public static ActivityFeedListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.title_bar;
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_bg;
        ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
        if (ivBg == null) {
            throw missing(rootView, id);
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.life_list_container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw missing(rootView, id);
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new ActivityFeedListBinding((LinearLayout) rootView, titleBar, ivBg, recyclerView, container);
    }

    /**
     * Returns the NullPointerException thrown at each failed lookup; its message carries the id's
     * resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, so it gets the parent's layout params;
        // adding is left to the flag.
        View root = inflater.inflate(R.layout.activity_feed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
