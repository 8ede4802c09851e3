/*
 * Binds the view for a single task: a title, a description, an amount and a status text inside a
 * LinearLayout container, all under a FrameLayout root. A task list's adapter gets one of these
 * per row, either by inflate, which inflates detached and attaches only on request, or by bind on
 * a row it already has. bind refuses to build the object unless all five children exist and the
 * root is a FrameLayout.
 */
package com.gallarex.say.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** One task (item_task_child). */
public final class ItemTaskChildBinding implements ViewBinding {
    /**
     * The root is a FrameLayout that wraps container; the four text views are found by searching
     * under this root, so they may sit anywhere below it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView statusView;

    private ItemTaskChildBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView desc, @NonNull TextView amount, @NonNull TextView statusView) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.desc = desc;
        this.amount = amount;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskChildBinding bind(@NonNull View rootView) {
        // A null here means the id is absent from the inflated row; the combined check below turns
        // that into an exception.
        LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
        TextView amount = ViewBindings.findChildViewById(rootView, R.id.amount);
        TextView statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
        // Every field is NonNull, so all five views must exist before the constructor is called.
        if (container == null || title == null || desc == null || amount == null || statusView == null) {
            throw new NullPointerException("Missing required view in item_task_child");
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new ItemTaskChildBinding((FrameLayout) rootView, container, title, desc, amount, statusView);
    }

    @NonNull
    public static ItemTaskChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated without attaching, so the call returns the row's root rather than
        // the parent.
        View root = inflater.inflate(R.layout.item_task_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
