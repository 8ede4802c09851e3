/*
 * Holds typed references to the activity_tak views: the title bar, the list and the included
 * no-network layout. bind finds each id under the root and fails fast with a NullPointerException
 * when one is absent. It then binds the included layout on its own. inflate builds the view tree
 * without attaching it, and adds the root to the parent afterwards only on request.
 */
package com.gallarex.say.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of TakActivity (activity_tak). */
public final class ActivityTakBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final LayoutNoNetworkBinding noNetworkLayout;

    /**
     * Private: only bind builds instances, and only after every required view was found.
     */
    private ActivityTakBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull RecyclerView rvList, @NonNull LayoutNoNetworkBinding noNetworkLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rvList = rvList;
        this.noNetworkLayout = noNetworkLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTakBinding bind(@NonNull View rootView) {
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
        // The include is looked up as a plain View and turned into a LayoutNoNetworkBinding only
        // after the null checks.
        View noNetworkLayoutView = ViewBindings.findChildViewById(rootView, R.id.no_network_layout);
        if (titleBar == null || rvList == null || noNetworkLayoutView == null) {
            throw new NullPointerException("Missing required view in activity_tak");
        }
        LayoutNoNetworkBinding noNetworkLayout = LayoutNoNetworkBinding.bind(noNetworkLayoutView);
        // The root must be a LinearLayout, or this cast throws a ClassCastException.
        return new ActivityTakBinding((LinearLayout) rootView, titleBar, rvList, noNetworkLayout);
    }

    @NonNull
    public static ActivityTakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps the layout's own root as the view passed to bind.
        View root = inflater.inflate(R.layout.activity_tak, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTakBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached to any parent; the caller must attach it.
        return inflate(inflater, null, false);
    }
}
