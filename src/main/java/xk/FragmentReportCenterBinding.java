/*
 * Binds the report center fragment layout: a FrameLayout root holding one PageListLayout. bind
 * looks up the list by id, throws if it is absent and then casts the root, so a missing view is
 * reported before a wrong root type.
 */
package xk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.PageListLayout;
import com.hefeizhigang.banai.R;

/** The views of ReportCenterFragment (fragment_report_center). */
public final class FragmentReportCenterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PageListLayout refreshLayout;

    private FragmentReportCenterBinding(@NonNull FrameLayout rootView, @NonNull PageListLayout refreshLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReportCenterBinding bind(@NonNull View rootView) {
        // A null here also results when rootView is not a ViewGroup, since the lookup searches
        // only its children and their subtrees.
        PageListLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view in fragment_report_center");
        }
        return new FragmentReportCenterBinding((FrameLayout) rootView, refreshLayout);
    }

    @NonNull
    public static FragmentReportCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_report_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout params from its layout attributes are not applied
        // until it is added to a container.
        return inflate(inflater, null, false);
    }
}
