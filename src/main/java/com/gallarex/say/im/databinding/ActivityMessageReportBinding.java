/*
 * Holds direct references to the views of activity_message_report: the title bar with its back
 * button, avatar, nickname and select-all text, plus the frame that hosts the content. inflate
 * creates the layout and hands its root to bind, which looks up every child by ID once. Callers
 * then read fields instead of calling findViewById.
 */
package com.gallarex.say.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The chat evidence picker (activity_message_report).
 */
public final class ActivityMessageReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final FrameLayout frameLayout;

    private ActivityMessageReportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleBar, @NonNull ImageView ivBack, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvSelectAll, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvSelectAll = tvSelectAll;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageReportBinding bind(@NonNull View rootView) {
        // All six lookups run before the single null check, and a missing one throws
        // NullPointerException naming only the layout, not the ID.
        ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        TextView tvSelectAll = ViewBindings.findChildViewById(rootView, R.id.tv_select_all);
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
        if (titleBar == null || ivBack == null || ivAvatar == null || tvNickname == null || tvSelectAll == null || frameLayout == null) {
            throw new NullPointerException("Missing required view in activity_message_report");
        }
        // The root itself is cast, so binding a view whose root is not a ConstraintLayout throws
        // ClassCastException.
        return new ActivityMessageReportBinding((ConstraintLayout) rootView, titleBar, ivBack, ivAvatar, tvNickname, tvSelectAll, frameLayout);
    }

    @NonNull
    public static ActivityMessageReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so bind receives the
        // layout's own root rather than the parent. Passing a parent still lets the root's layout_
        // attributes be resolved against it.
        View root = inflater.inflate(R.layout.activity_message_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped and the caller must attach the
        // root itself, as setContentView does.
        return inflate(inflater, null, false);
    }
}
