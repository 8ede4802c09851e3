/*
 * Wraps the loading dialog's layout, which has only a LinearLayout root. bind checks no children
 * and just casts the given view, so a root of another type fails with ClassCastException. inflate
 * loads dialog_effects_loading and calls bind.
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
import com.hefeizhigang.banai.R;

/** The view of EffectsLoadingDialog (dialog_effects_loading): the effects are loading. */
public final class EffectsLoadingBinding implements ViewBinding {
    /**
     * This field is public as well as returned by getRoot, and it is the only view this binding
     * holds.
     */
    @NonNull
    public final LinearLayout rootView;

    private EffectsLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EffectsLoadingBinding bind(@NonNull View rootView) {
        return new EffectsLoadingBinding((LinearLayout) rootView);
    }

    @NonNull
    public static EffectsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. With attachToParent true, it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.dialog_effects_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EffectsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
