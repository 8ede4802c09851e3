/*
 * Binds dialog_select_tag, a LinearLayout root holding the tag list, to typed fields. inflate
 * builds the view detached and may add it to a parent; bind finds the RecyclerView by id and
 * throws if it is absent.
 */
package com.gallarex.say.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The topic picker (dialog_select_tag).
 */
public final class DialogSelectTagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvTag;

    private DialogSelectTagBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTag) {
        this.rootView = rootView;
        this.rvTag = rvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a single required child, a layout without rv_tag fails here, with its resource name in
     * the message.
     */
    @NonNull
    public static DialogSelectTagBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.rv_tag;
        RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
        if (rvTag == null) {
            throw missing(rootView, id);
        }
        // A root of any type other than LinearLayout fails this cast.
        return new DialogSelectTagBinding((LinearLayout) rootView, rvTag);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation; the flag decides whether addView follows.
        View root = inflater.inflate(R.layout.dialog_select_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and never attaches, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }
}
