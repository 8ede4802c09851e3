/*
 * Binds the error panel's layout. bind finds the retry button under the given root and throws
 * NullPointerException when it is absent. It then casts the root to LinearLayout, which serves as
 * both rootView and errorRoot.
 */
package zg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of layout_web_error: the web screens' error panel with its retry button. */
public final class LayoutWebErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout errorRoot;

    @NonNull
    public final View retryButton;

    private LayoutWebErrorBinding(@NonNull LinearLayout rootView, @NonNull View retryButton) {
        this.rootView = rootView;
        // errorRoot is the same object as the root, so showing or hiding one shows or hides the
        // other.
        this.errorRoot = rootView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebErrorBinding bind(@NonNull View rootView) {
        View retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view in layout_web_error");
        }
        return new LayoutWebErrorBinding((LinearLayout) rootView, retryButton);
    }
}
