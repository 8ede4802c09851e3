/*
 * Binds fragment_life_list, a FrameLayout holding a list and an empty-state text, to typed fields.
 * inflate builds the view detached and may add it to a parent; bind finds both children by id and
 * throws on the first missing one.
 */
package com.gallarex.say.feed.databinding;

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

/**
 * One feed list (fragment_life_list).
 */
public final class FragmentLifeListBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, the root is a FrameLayout, so bind casts to that type.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    private FragmentLifeListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLifeListBinding bind(@NonNull View rootView) {
        int id;
        // Uses the same recycler_view id as activity_feed_list; the lookup searches only within
        // this root.
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_empty;
        TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
        if (tvEmpty == null) {
            throw missing(rootView, id);
        }
        // A root that is not a FrameLayout throws ClassCastException here.
        return new FragmentLifeListBinding((FrameLayout) rootView, recyclerView, tvEmpty);
    }

    /**
     * Supplies the exception thrown for a missing child, naming its resource.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentLifeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached, if at all, only after inflation, by addView.
        View root = inflater.inflate(R.layout.fragment_life_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLifeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
