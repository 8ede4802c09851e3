/*
 * Binds the load-error page, a LinearLayout root with a retry button looked up as btn_retry. Both
 * inflate overloads call bind, which fails with a message naming the layout when the button is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** A failed load with a retry button (layout_load_error). */
public final class LayoutLoadErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed TextView, so only TextView members are available through this field, even though it
     * acts as a button.
     */
    @NonNull
    public final TextView btnRetry;

    private LayoutLoadErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRetry) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadErrorBinding bind(@NonNull View rootView) {
        // Only the root's children are searched for btn_retry, so the root itself cannot satisfy
        // this lookup.
        TextView btnRetry = ViewBindings.findChildViewById(rootView, R.id.btn_retry);
        if (btnRetry == null) {
            throw new NullPointerException("Missing required view in layout_load_error");
        }
        // ClassCastException here if the layout root stops being a LinearLayout.
        return new LayoutLoadErrorBinding((LinearLayout) rootView, btnRetry);
    }

    @NonNull
    public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent, if any, only supplies layout parameters; the later addView attaches and requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_load_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
