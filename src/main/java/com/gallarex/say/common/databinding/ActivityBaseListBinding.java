/*
 * Holds the views of activity_base_list: a LinearLayout root with a BaseTitleBar and a
 * PageListLayout under it. inflate builds the view tree and calls bind. bind finds both children
 * by id and passes them to the private constructor, so every instance holds all three views.
 */
package com.gallarex.say.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.gallarex.say.common.widget.PageListLayout;
import com.hefeizhigang.banai.R;

/** The views of BaseListActivity (activity_base_list): a title bar over a paged list. */
public final class ActivityBaseListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final PageListLayout listLayout;

    private ActivityBaseListBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar,
            @NonNull PageListLayout listLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.listLayout = listLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseListBinding bind(@NonNull View rootView) {
        // Both lookups run before the check, and one exception covers either failure. Its message
        // names the layout, not the id that was absent.
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        PageListLayout listLayout = ViewBindings.findChildViewById(rootView, R.id.list_layout);
        if (titleBar == null || listLayout == null) {
            throw new NullPointerException("Missing required view in activity_base_list");
        }
        // The root must be a LinearLayout; any other view fails this cast with a
        // ClassCastException.
        return new ActivityBaseListBinding((LinearLayout) rootView, titleBar, listLayout);
    }

    @NonNull
    public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent's layout params apply without the view
        // being added. It is added below only on request, and a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_base_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there are no parent layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }
}
