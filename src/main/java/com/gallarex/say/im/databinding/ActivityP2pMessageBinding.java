/*
 * Holds the views of activity_p2p_message so the chat screen can reach them without findViewById:
 * a title bar with back, title, tvReport and tvBlack, above a frame for the chat content. bind
 * resolves all children by ID at once, and both inflate overloads end in bind.
 */
package com.gallarex.say.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The chat screen (activity_p2p_message).
 */
public final class ActivityP2pMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvBlack;

    @NonNull
    public final FrameLayout frameLayout;

    private ActivityP2pMessageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvReport, @NonNull TextView tvBlack, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvReport = tvReport;
        this.tvBlack = tvBlack;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityP2pMessageBinding bind(@NonNull View rootView) {
        // Lookups search below the given root, whose own ID is not needed; the root must be a
        // LinearLayout, or the cast at the end fails.
        ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        TextView tvReport = ViewBindings.findChildViewById(rootView, R.id.tv_report);
        TextView tvBlack = ViewBindings.findChildViewById(rootView, R.id.tv_black);
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
        // Any missing ID aborts binding with one message naming the layout, so the culprit has to
        // be found by comparing the XML with these IDs.
        if (titleBar == null || ivBack == null || tvTitle == null || tvReport == null || tvBlack == null || frameLayout == null) {
            throw new NullPointerException("Missing required view in activity_p2p_message");
        }
        return new ActivityP2pMessageBinding((LinearLayout) rootView, titleBar, ivBack, tvTitle, tvReport, tvBlack, frameLayout);
    }

    @NonNull
    public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added to
        // parent afterwards, which keeps bind working on the inflated root.
        View root = inflater.inflate(R.layout.activity_p2p_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers that attach the view themselves, for example with setContentView; the root's
        // layout_ attributes have no parent to be resolved against.
        return inflate(inflater, null, false);
    }
}
