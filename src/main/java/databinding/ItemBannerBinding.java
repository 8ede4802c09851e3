/*
 * Binds item_banner, a FrameLayout wrapping one Banner view. inflate builds the tree and then
 * calls bind. bind looks up the banner id and throws a NullPointerException naming it if absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;
import com.youth.banner.Banner;

/**
 * The banner row of the feed list (item_banner).
 */
public final class ItemBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Banner banner;

    private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.banner;
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        // The only missing-view failure; the root cast below is the other way bind can fail.
        if (banner == null) {
            throw missing(rootView, id);
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new ItemBannerBinding((FrameLayout) rootView, banner);
    }

    /**
     * Built rather than thrown, so the caller's throw ends the branch; the id is turned into its
     * resource name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached.
        return inflate(inflater, null, false);
    }
}
