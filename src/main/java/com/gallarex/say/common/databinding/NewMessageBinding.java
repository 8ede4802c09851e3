/*
 * Gives typed, null-checked access to the views of the new-message banner layout. inflate builds
 * the view tree and passes it to bind. bind finds the five child views by id under the given root
 * and wraps them, with the root cast to DragMessageLayout. The fields are fixed at construction,
 * so a binding always refers to the one tree it was bound to.
 */
package com.gallarex.say.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.view.DragMessageLayout;
import com.hefeizhigang.banai.R;

/**
 * The in-app new-message banner (new_message).
 */
public final class NewMessageBinding implements ViewBinding {
    @NonNull
    public final DragMessageLayout rootView;

    @NonNull
    public final ImageView portraitView;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvHeartBeatTag;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView btnOpen;

    private NewMessageBinding(@NonNull DragMessageLayout rootView, @NonNull ImageView portraitView, @NonNull TextView tvUserName, @NonNull TextView tvHeartBeatTag, @NonNull TextView tvContent, @NonNull TextView btnOpen) {
        this.rootView = rootView;
        this.portraitView = portraitView;
        this.tvUserName = tvUserName;
        this.tvHeartBeatTag = tvHeartBeatTag;
        this.tvContent = tvContent;
        this.btnOpen = btnOpen;
    }

    @Override
    @NonNull
    public DragMessageLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewMessageBinding bind(@NonNull View rootView) {
        // findChildViewById searches the whole subtree under rootView, not only its direct
        // children.
        ImageView portraitView = ViewBindings.findChildViewById(rootView, R.id.portrait_view);
        TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
        TextView tvHeartBeatTag = ViewBindings.findChildViewById(rootView, R.id.tv_heart_beat_tag);
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        TextView btnOpen = ViewBindings.findChildViewById(rootView, R.id.btn_open);
        // All five lookups run before one combined check, so the exception doesn't say which id
        // was absent.
        if (portraitView == null || tvUserName == null || tvHeartBeatTag == null || tvContent == null || btnOpen == null) {
            throw new NullPointerException("Missing required view in new_message");
        }
        // The root itself is not looked up by id; it must be the DragMessageLayout, or the cast
        // throws ClassCastException.
        return new NewMessageBinding((DragMessageLayout) rootView, portraitView, tvUserName, tvHeartBeatTag, tvContent, btnOpen);
    }

    @NonNull
    public static NewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false lets the parent shape the root's layout params
        // without adding the root yet.
        View root = inflater.inflate(R.layout.new_message, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since it is used directly
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
