/*
 * Wraps the inflated activity_scrip_list layout so callers reach its title bar, refresh container,
 * list and empty-text view through fields instead of repeated lookups. Both inflate overloads lead
 * into bind, and callers can also call bind directly on a view tree they already hold. bind fails
 * fast when any of the four views is absent, so every field is non-null once construction
 * succeeds.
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
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of activity_scrip_list (SmallScripListActivity). */
public final class ActivityScripListBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseTitleBar titleBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvEmpty;

    private ActivityScripListBinding(LinearLayout rootView, BaseTitleBar titleBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView tvEmpty) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScripListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params from its XML are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only lends layout
        // params and the next line does the add; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_scrip_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityScripListBinding bind(@NonNull View rootView) {
        // View.findViewById also matches rootView itself, not only its descendants.
        BaseTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        // All four lookups run before this single check, so the message names the layout but not
        // which view was absent.
        if (titleBar == null || refreshLayout == null || recyclerView == null || tvEmpty == null) {
            throw new NullPointerException("Missing required view in activity_scrip_list");
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new ActivityScripListBinding((LinearLayout) rootView, titleBar, refreshLayout, recyclerView, tvEmpty);
    }
}
