/*
 * Binds layout_portrait: a single portrait image under a FrameLayout root, with the root kept
 * private behind getRoot. Both inflate overloads call bind, which looks up portrait_iv and throws
 * naming it when absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of layout_portrait. */
public final class LayoutPortraitBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView portraitIv;

    private LayoutPortraitBinding(@NonNull FrameLayout rootView, @NonNull ImageView portraitIv) {
        this.rootView = rootView;
        this.portraitIv = portraitIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters at inflation; addView attaches afterwards and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPortraitBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup skip the return and fall to the throw with id
        // still set to portrait_iv.
        missingId: {
            id = R.id.portrait_iv;
            ImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
            if (portraitIv == null) {
                break missingId;
            }
            // Casts the root to FrameLayout; another root type fails here with ClassCastException.
            return new LayoutPortraitBinding((FrameLayout) rootView, portraitIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
