/*
 * Gives typed access to the web dialog title layout, whose root view is itself its one TextView;
 * bind wraps a view that is already inflated and getRoot hands back that same view.
 */
package com.gallarex.say.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of layout_web_dialog_title: the web dialog's header while its page loads. */
public final class LayoutWebDialogTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutWebDialogTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebDialogTitleBinding bind(@NonNull View rootView) {
        // No child lookup happens here, and a root that isn't a TextView fails with
        // ClassCastException.
        return new LayoutWebDialogTitleBinding((TextView) rootView);
    }
}
