/*
 * Binds activity_level_center: a back icon, an indicator container, a detail text and a
 * ViewPager2, all under a LinearLayout root. Both inflate overloads reach bind, which looks up all
 * four ids first and then checks them together. The binding keeps direct references so the screen
 * can wire the pager and indicator without further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.hefeizhigang.banai.R;

/** The views of BriveVexActivity (activity_level_center). */
public final class LevelCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as a plain FrameLayout, so an indicator is placed inside it as a child rather than
     * being this view.
     */
    @NonNull
    public final FrameLayout magicIndicator;

    @NonNull
    public final TextView tvDetail;

    /**
     * The ViewPager2 that holds the pages; the indicator in magicIndicator is a separate view.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    private LevelCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull FrameLayout magicIndicator, @NonNull TextView tvDetail, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.magicIndicator = magicIndicator;
        this.tvDetail = tvDetail;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelCenterBinding bind(@NonNull View rootView) {
        // Every lookup runs before the check, so all four ids are searched among the root's
        // children even if the first is absent.
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        FrameLayout magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
        TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tv_detail);
        ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, R.id.view_pager2);
        // One combined check; the message names only the layout, so finding the absent id needs
        // the layout itself.
        if (ivBack == null || magicIndicator == null || tvDetail == null || viewPager2 == null) {
            throw new NullPointerException("Missing required view in activity_level_center");
        }
        return new LevelCenterBinding((LinearLayout) rootView, ivBack, magicIndicator, tvDetail, viewPager2);
    }

    @NonNull
    public static LevelCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout parameters; attaching is done by the addView below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_level_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
