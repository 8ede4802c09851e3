/*
 * Gives typed access to the two children of activity_store_share: a FrameLayout held as
 * magicIndicator and a ViewPager2. Both inflate overloads lead to bind, which checks the two ids
 * in order. On the first miss it throws with that id's resource name; otherwise it wraps the
 * LinearLayout root.
 */
package databinding;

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

/** The views of activity_store_share. */
public final class ActivityStoreShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a FrameLayout, so only FrameLayout methods are available on it without a cast.
     */
    @NonNull
    public final FrameLayout magicIndicator;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityStoreShareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout magicIndicator, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store_share, parent, false);
        // A true value requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreShareBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and leaves id at the failed lookup; for
        // example, a missing view_pager2 leaves id equal to R.id.view_pager2 for the message
        // below.
        missingId: {
            id = R.id.magic_indicator;
            FrameLayout magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }
            id = R.id.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityStoreShareBinding((LinearLayout) rootView, magicIndicator, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
