/*
 * Binds the charm level record list screen. inflate builds activity_charm_level_record_list and
 * passes its root to bind. bind finds the title bar and the paging refresh layout, refuses a
 * layout lacking either, and keeps both with the root LinearLayout.
 */
package databinding;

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

/** The views of CharmLevelRecordListActivity (activity_charm_level_record_list). */
public final class ActivityCharmLevelRecordListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final PageListLayout refreshLayout;

    private ActivityCharmLevelRecordListBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull PageListLayout refreshLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCharmLevelRecordListBinding bind(@NonNull View rootView) {
        // findChildViewById searches only below the root, never the root itself.
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        PageListLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        // A missing view ends binding with an exception naming the layout, so a changed layout
        // fails at once.
        if (titleBar == null || refreshLayout == null) {
            throw new NullPointerException("Missing required view in activity_charm_level_record_list");
        }
        // The cast requires a LinearLayout root; any other root type throws ClassCastException.
        return new ActivityCharmLevelRecordListBinding((LinearLayout) rootView, titleBar, refreshLayout);
    }

    @NonNull
    public static ActivityCharmLevelRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; it is added by
        // hand below when asked.
        View root = inflater.inflate(R.layout.activity_charm_level_record_list, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCharmLevelRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }
}
