/*
 * Binds activity_feed_detail to typed fields. inflate builds the layout detached, may add it to a
 * parent, and then bind looks up each required child by id. A root that lacks any of the five
 * children, or is not a LinearLayout, fails at bind time rather than later, when a field is used.
 */
package com.gallarex.say.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/**
 * A moment's detail with its comments (activity_feed_detail).
 */
public final class ActivityFeedDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final RecyclerView rvMoment;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final TextView btnSend;

    /**
     * Private, so every instance comes through bind, which has already checked that none of the
     * views is null.
     */
    private ActivityFeedDetailBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull RecyclerView rvMoment, @NonNull RecyclerView rvComment, @NonNull EditText etComment, @NonNull TextView btnSend) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rvMoment = rvMoment;
        this.rvComment = rvComment;
        this.etComment = etComment;
        this.btnSend = btnSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedDetailBinding bind(@NonNull View rootView) {
        // Children are checked in layout order; the first missing id is the one reported, with its
        // resource name in the message.
        int id;
        id = R.id.title_bar;
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_moment;
        RecyclerView rvMoment = ViewBindings.findChildViewById(rootView, id);
        if (rvMoment == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_comment;
        RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
        if (rvComment == null) {
            throw missing(rootView, id);
        }
        id = R.id.et_comment;
        EditText etComment = ViewBindings.findChildViewById(rootView, id);
        if (etComment == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_send;
        TextView btnSend = ViewBindings.findChildViewById(rootView, id);
        if (btnSend == null) {
            throw missing(rootView, id);
        }
        // The cast expects the root inflated from this layout to be a LinearLayout; any other root
        // type throws ClassCastException here.
        return new ActivityFeedDetailBinding((LinearLayout) rootView, titleBar, rvMoment, rvComment, etComment, btnSend);
    }

    /**
     * Builds the exception rather than throwing it, so each failed check ends in an explicit throw
     * missing(...).
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false still takes layout params from the parent;
        // adding the view is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_feed_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent and never attaches.
        return inflate(inflater, null, false);
    }
}
