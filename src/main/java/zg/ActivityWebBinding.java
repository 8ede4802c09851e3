/*
 * Binds the views of the activity_web layout for the web screens. inflate builds the layout
 * without attaching it, adds it to the parent itself only when asked, and hands the root to bind.
 * bind looks up the page, title bar, progress bar and error panel among the root's descendants.
 * The error panel's subtree is bound in turn by LayoutWebErrorBinding, so its retry button must
 * exist too. A missing view makes bind throw, so a half-bound screen is never returned.
 */
package zg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;
import com.tencent.smtt.sdk.WebView;

/** The views of the web screens (activity_web): the page, a title bar over it, progress and error panel. */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LayoutWebErrorBinding errorLayout;

    private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView,
            @NonNull BaseTitleBar titleBar, @NonNull ProgressBar progressBar,
            @NonNull LayoutWebErrorBinding errorLayout) {
        this.rootView = rootView;
        this.webView = webView;
        this.titleBar = titleBar;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        View errorLayout = ViewBindings.findChildViewById(rootView, R.id.error_layout);
        // All four views are checked at once and share one message, so the exception does not say
        // which id was missing.
        if (webView == null || titleBar == null || progressBar == null || errorLayout == null) {
            throw new NullPointerException("Missing required view in activity_web");
        }
        // The root is cast to RelativeLayout, so binding any other root type throws
        // ClassCastException.
        return new ActivityWebBinding((RelativeLayout) rootView, webView, titleBar, progressBar,
                LayoutWebErrorBinding.bind(errorLayout));
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root. When attachToParent
        // is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against and are
        // dropped by the inflater.
        return inflate(inflater, null, false);
    }
}
