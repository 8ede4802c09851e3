/*
 * Binds a task group row: a title text and a nested RecyclerView holding that group's tasks. Rows
 * come from inflate, which inflates detached and adds the row to the parent only when asked, or
 * from bind on an existing root. bind requires both children and a LinearLayout root.
 */
package com.gallarex.say.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** One group of tasks (item_task_parent). */
public final class ItemTaskParentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * A RecyclerView nested in each group row; it shows nothing until it is given its own layout
     * manager and adapter.
     */
    @NonNull
    public final RecyclerView rvTaskChild;

    private ItemTaskParentBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull RecyclerView rvTaskChild) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.rvTaskChild = rvTaskChild;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskParentBinding bind(@NonNull View rootView) {
        // Both lookups return null for an id not found below the root, and the check below rejects
        // that.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        RecyclerView rvTaskChild = ViewBindings.findChildViewById(rootView, R.id.rv_task_child);
        if (titleText == null || rvTaskChild == null) {
            throw new NullPointerException("Missing required view in item_task_parent");
        }
        // The cast throws ClassCastException if the group row's root is not a LinearLayout.
        return new ItemTaskParentBinding((LinearLayout) rootView, titleText, rvTaskChild);
    }

    @NonNull
    public static ItemTaskParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated detached so that bind receives the row's own root; the parent only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.item_task_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
