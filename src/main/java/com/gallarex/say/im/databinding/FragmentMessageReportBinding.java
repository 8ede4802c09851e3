/*
 * Binds the fragment_message_report layout: a LinearLayout root holding an
 * AutoHidePanelRecyclerView and a confirm TextView. inflate builds the view tree and hands its
 * root to bind, which looks up both children by id and keeps them as final fields, so callers
 * never repeat the lookups. Either factory returns a fully populated binding or throws.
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
import com.gallarex.say.im.widget.AutoHidePanelRecyclerView;
import com.hefeizhigang.banai.R;

/**
 * The picker list (fragment_message_report).
 */
public final class FragmentMessageReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AutoHidePanelRecyclerView recyclerView;

    @NonNull
    public final TextView btnConfirm;

    private FragmentMessageReportBinding(@NonNull LinearLayout rootView, @NonNull AutoHidePanelRecyclerView recyclerView, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageReportBinding bind(@NonNull View rootView) {
        // Both lookups run before the check, so one missing child fails the whole bind with a
        // single NullPointerException and never yields a half-filled binding.
        AutoHidePanelRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        TextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
        if (recyclerView == null || btnConfirm == null) {
            throw new NullPointerException("Missing required view in fragment_message_report");
        }
        // The root must itself be a LinearLayout; any other root type fails this cast with
        // ClassCastException.
        return new FragmentMessageReportBinding((LinearLayout) rootView, recyclerView, btnConfirm);
    }

    @NonNull
    public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply only layout params; attaching
        // happens below through addView when asked, so bind always receives the layout's own root
        // and not the parent.
        View root = inflater.inflate(R.layout.fragment_message_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
