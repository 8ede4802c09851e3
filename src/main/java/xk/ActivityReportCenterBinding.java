/*
 * Holds the typed views of the report center layout: a banner, an indicator container, two plain
 * views and a ViewPager2. inflate builds the layout and passes its root to bind. bind looks up
 * each child by id and throws if any is absent, so a returned binding always has all five views.
 * The one-argument inflate inflates with no parent and no attaching.
 */
package xk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.hefeizhigang.banai.R;
import com.youth.banner.Banner;

/** The views of ReportCenterActivity (activity_report_center). */
public final class ActivityReportCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final FrameLayout magicIndicator;

    @NonNull
    public final View viewMyReport;

    @NonNull
    public final View viewOtherRed;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private, so the only way to get an instance is through bind with every view present.
     */
    private ActivityReportCenterBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull FrameLayout magicIndicator, @NonNull View viewMyReport, @NonNull View viewOtherRed, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.banner = banner;
        this.magicIndicator = magicIndicator;
        this.viewMyReport = viewMyReport;
        this.viewOtherRed = viewOtherRed;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportCenterBinding bind(@NonNull View rootView) {
        // All five lookups run first, and one combined check follows them.
        Banner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
        FrameLayout magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
        View viewMyReport = ViewBindings.findChildViewById(rootView, R.id.view_my_report);
        View viewOtherRed = ViewBindings.findChildViewById(rootView, R.id.view_other_red);
        ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, R.id.view_pager2);
        // Because the check covers all five ids together, the message names the layout only.
        if (banner == null || magicIndicator == null || viewMyReport == null || viewOtherRed == null || viewPager2 == null) {
            throw new NullPointerException("Missing required view in activity_report_center");
        }
        // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
        // thrown.
        return new ActivityReportCenterBinding((LinearLayout) rootView, banner, magicIndicator, viewMyReport, viewOtherRed, viewPager2);
    }

    @NonNull
    public static ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params; attaching is decided by the flag below.
        View root = inflater.inflate(R.layout.activity_report_center, parent, false);
        // Needs a non-null parent when true, and the root is added before bind checks its
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no container layout params are applied.
        return inflate(inflater, null, false);
    }
}
