/*
 * Binds item_generic, a layout whose only bound view is its FrameLayout root. bind has no child
 * ids to look up, so it cannot fail on a missing view; its only failure is the root cast.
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

/**
 * An empty row for feed rows of unknown type (item_generic).
 */
public final class ItemGenericBinding implements ViewBinding {
    /**
     * The sole view; getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootView;


    private ItemGenericBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGenericBinding bind(@NonNull View rootView) {
        // No lookups: the only check is the cast, which throws ClassCastException if the root is
        // not a FrameLayout.
        return new ItemGenericBinding((FrameLayout) rootView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here; attaching waits for addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_generic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGenericBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is returned detached.
        return inflate(inflater, null, false);
    }
}
