/*
 * Binds the popup_message_menu layout, a LinearLayout with copy, delete and revoke TextViews.
 * inflate builds the menu and passes its root to bind, which finds all three entries by id and
 * wraps them, so callers can set click handlers on the fields directly. A layout lacking any entry
 * makes bind throw.
 */
package com.gallarex.say.im.databinding;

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

/**
 * The long-press menu of a chat row (popup_message_menu).
 */
public final class PopupMessageMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvRevoke;

    private PopupMessageMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy, @NonNull TextView tvDelete, @NonNull TextView tvRevoke) {
        this.rootView = rootView;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvRevoke = tvRevoke;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMessageMenuBinding bind(@NonNull View rootView) {
        // The three entries are looked up before any check, and the single check below requires
        // all of them, so the menu is never bound with an entry absent.
        TextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.tv_copy);
        TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
        TextView tvRevoke = ViewBindings.findChildViewById(rootView, R.id.tv_revoke);
        if (tvCopy == null || tvDelete == null || tvRevoke == null) {
            throw new NullPointerException("Missing required view in popup_message_menu");
        }
        // The root has to be a LinearLayout, else this cast throws ClassCastException.
        return new PopupMessageMenuBinding((LinearLayout) rootView, tvCopy, tvDelete, tvRevoke);
    }

    @NonNull
    public static PopupMessageMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_message_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMessageMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment; the caller decides where the returned
        // root is placed.
        return inflate(inflater, null, false);
    }
}
