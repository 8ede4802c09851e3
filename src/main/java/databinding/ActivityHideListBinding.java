/*
 * Holds the views of activity_hide_list under a LinearLayout root: a SmartRefreshLayout, a
 * RecyclerView, an llEmpty LinearLayout and an add button. inflate builds the tree and passes its
 * root to bind. bind finds all four below the root and throws one NullPointerException naming the
 * layout if any is missing. Fields are final and set only by the private constructor.
 */
package databinding;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of HideListActivity (activity_hide_list). */
public final class ActivityHideListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Shows nothing until the caller sets an adapter and a layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Kept as its LinearLayout type, so its orientation and child views are reachable without a
     * cast.
     */
    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final TextView addButton;

    private ActivityHideListBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout llEmpty, @NonNull TextView addButton) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.llEmpty = llEmpty;
        this.addButton = addButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHideListBinding bind(@NonNull View rootView) {
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_empty);
        TextView addButton = ViewBindings.findChildViewById(rootView, R.id.add_button);
        // A single combined check after all four lookups, so the message names the layout but not
        // which view is absent.
        if (refreshLayout == null || recyclerView == null || llEmpty == null || addButton == null) {
            throw new NullPointerException("Missing required view in activity_hide_list");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityHideListBinding((LinearLayout) rootView, refreshLayout, recyclerView, llEmpty, addButton);
    }

    @NonNull
    public static ActivityHideListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends layout params to the root; attaching is done by hand, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_hide_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHideListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
