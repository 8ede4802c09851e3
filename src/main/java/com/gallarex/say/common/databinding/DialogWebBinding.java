/*
 * Holds the web dialog's views under a RelativeLayout root. bind finds the header, a WebView from
 * com.tencent.smtt.sdk, a ProgressBar and the close button. It passes the header on to
 * LayoutWebDialogTitleBinding.bind, so titleBar is a nested binding. bind is the only way to build
 * an instance, and it works on a tree the caller has already inflated.
 */
package com.gallarex.say.common.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;
import com.tencent.smtt.sdk.WebView;

/** The views of WebDialog (dialog_web): a header, the page, its progress and a close button. */
public final class DialogWebBinding implements ViewBinding {
    /**
     * Private, unlike every other field here, so callers reach the root only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LayoutWebDialogTitleBinding titleBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as a plain View, so close_button may be any view type; anything beyond View needs a
     * cast.
     */
    @NonNull
    public final View closeButton;

    private DialogWebBinding(@NonNull RelativeLayout rootView, @NonNull LayoutWebDialogTitleBinding titleBar,
            @NonNull WebView webView, @NonNull ProgressBar progressBar, @NonNull View closeButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebBinding bind(@NonNull View rootView) {
        // The header is fetched as a plain View and then bound by
        // LayoutWebDialogTitleBinding.bind, which checks the header's own views.
        View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        View closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        // One exception covers all four lookups; its message names dialog_web, not the absent id.
        if (titleBar == null || webView == null || progressBar == null || closeButton == null) {
            throw new NullPointerException("Missing required view in dialog_web");
        }
        return new DialogWebBinding((RelativeLayout) rootView, LayoutWebDialogTitleBinding.bind(titleBar),
                webView, progressBar, closeButton);
    }
}
