/*
 * Binds a view shown when loading fails, holding only its retry text view so the caller can attach
 * a retry action. inflate uses the layout_no_network_mine resource, while the message in bind
 * names layout_no_network. bind requires the retry view and a LinearLayout root.
 */
package com.gallarex.say.mine.databinding;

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

/** A failed load with a retry view (layout_no_network). */
public final class LayoutNoNetworkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView retryView;

    private LayoutNoNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView retryView) {
        this.rootView = rootView;
        this.retryView = retryView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoNetworkBinding bind(@NonNull View rootView) {
        // findChildViewById returns null when retry_view is absent, and the check turns that into
        // a NullPointerException.
        TextView retryView = ViewBindings.findChildViewById(rootView, R.id.retry_view);
        if (retryView == null) {
            throw new NullPointerException("Missing required view in layout_no_network");
        }
        // The cast requires the root to be a LinearLayout.
        return new LayoutNoNetworkBinding((LinearLayout) rootView, retryView);
    }

    @NonNull
    public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated detached and attached only on request, so bind always receives this
        // layout's root.
        View root = inflater.inflate(R.layout.layout_no_network_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
