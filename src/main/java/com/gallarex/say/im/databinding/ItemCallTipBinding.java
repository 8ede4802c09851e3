/*
 * Binds the item_call_tip layout: a FrameLayout root with a single tip TextView. inflate builds
 * the tree and hands it to bind, which finds the TextView by id and wraps it together with the
 * root.
 */
package com.gallarex.say.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * One tip row of the call screen (item_call_tip).
 */
public final class ItemCallTipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvTip;

    private ItemCallTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCallTipBinding bind(@NonNull View rootView) {
        TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
        // This message resolves the id through the root's Resources with getResourceName, so the
        // missing view is reported by its full resource name and not just the layout.
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_tip));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemCallTipBinding((FrameLayout) rootView, tvTip);
    }

    @NonNull
    public static ItemCallTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_call_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
