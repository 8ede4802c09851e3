/*
 * Holds the views of the paged list under a FrameLayout root: a SmartRefreshLayout, the
 * RecyclerView, and the empty and error texts. bind finds all four, throws one exception if any is
 * absent and then builds the instance. inflate creates the tree from layout_page_list and binds
 * it. The empty and error texts are separate views, and nothing in this class switches between
 * them.
 */
package com.gallarex.say.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of PageListLayout (layout_page_list). The empty text is reachable as tvEmpty and as
 * emptyTv.
 */
public final class LayoutPageListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Found by its own id among the root's descendants, not through refreshLayout.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Not looked up: the constructor sets it to the same TextView as tvEmpty, so the layout needs
     * only tv_empty.
     */
    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final TextView tvError;

    private LayoutPageListBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        this.emptyTv = tvEmpty;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPageListBinding bind(@NonNull View rootView) {
        // All four lookups run first. The single exception names the layout, not the id that is
        // absent.
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
        TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tv_error);
        if (refreshLayout == null || recyclerView == null || tvEmpty == null || tvError == null) {
            throw new NullPointerException("Missing required view in layout_page_list");
        }
        // The root of layout_page_list must be a FrameLayout for this cast.
        return new LayoutPageListBinding((FrameLayout) rootView, refreshLayout, recyclerView, tvEmpty, tvError);
    }

    @NonNull
    public static LayoutPageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply. Passing true for attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_page_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }
}
