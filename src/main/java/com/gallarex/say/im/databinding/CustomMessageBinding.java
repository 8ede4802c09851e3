/*
 * Holds the views of custom_message, the gift part of a chat row, in a left and a right variant.
 * The left side has an image and a title, the right side has a title, and each side has a
 * ConstraintLayout Group. Setting visibility on a Group applies it to every view the Group
 * references, so one call can show or hide a whole side. bind resolves all five children by ID and
 * rejects the layout if any is absent.
 */
package com.gallarex.say.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The gift content of a chat row (custom_message).
 */
public final class CustomMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRedPacketLeft;

    @NonNull
    public final TextView tvTitleLeft;

    @NonNull
    public final TextView tvTitleRight;

    /**
     * A Group draws nothing of its own; which views belong to it is listed in the layout XML, not
     * here.
     */
    @NonNull
    public final Group groupLeft;

    @NonNull
    public final Group groupRight;

    private CustomMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRedPacketLeft, @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight, @NonNull Group groupLeft, @NonNull Group groupRight) {
        this.rootView = rootView;
        this.ivRedPacketLeft = ivRedPacketLeft;
        this.tvTitleLeft = tvTitleLeft;
        this.tvTitleRight = tvTitleRight;
        this.groupLeft = groupLeft;
        this.groupRight = groupRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMessageBinding bind(@NonNull View rootView) {
        ImageView ivRedPacketLeft = ViewBindings.findChildViewById(rootView, R.id.iv_red_packet_left);
        TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, R.id.tv_title_left);
        TextView tvTitleRight = ViewBindings.findChildViewById(rootView, R.id.tv_title_right);
        Group groupLeft = ViewBindings.findChildViewById(rootView, R.id.group_left);
        Group groupRight = ViewBindings.findChildViewById(rootView, R.id.group_right);
        // A single check covers all five lookups, so the exception names the layout but not which
        // ID is absent.
        if (ivRedPacketLeft == null || tvTitleLeft == null || tvTitleRight == null || groupLeft == null || groupRight == null) {
            throw new NullPointerException("Missing required view in custom_message");
        }
        return new CustomMessageBinding((ConstraintLayout) rootView, ivRedPacketLeft, tvTitleLeft, tvTitleRight, groupLeft, groupRight);
    }

    @NonNull
    public static CustomMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed to false so bind always receives the row's own ConstraintLayout
        // root; attaching is a separate addView step.
        View root = inflater.inflate(R.layout.custom_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
