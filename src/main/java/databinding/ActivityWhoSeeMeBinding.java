/*
 * Holds typed references to the views of the activity_who_see_me layout, so callers reach them
 * without repeated id lookups. inflate creates the layout and hands its root to bind, or a caller
 * can pass an already inflated root straight to bind. bind finds every child by id, fails at once
 * if any is absent, and wraps the included empty_layout in its own LayoutLoadErrorBinding. Each
 * instance is built once, and its fields never change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of WhoSeeMeActivity (activity_who_see_me). */
public final class ActivityWhoSeeMeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * Built by passing the empty_layout view to LayoutLoadErrorBinding.bind, so this field covers
     * the views of the included layout rather than a single widget.
     */
    @NonNull
    public final LayoutLoadErrorBinding emptyLayout;

    @NonNull
    public final LinearLayout llBecomeMember;

    @NonNull
    public final TextView btnBecomeMember;

    private ActivityWhoSeeMeBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout llEmpty, @NonNull LayoutLoadErrorBinding emptyLayout, @NonNull LinearLayout llBecomeMember, @NonNull TextView btnBecomeMember) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.llEmpty = llEmpty;
        this.emptyLayout = emptyLayout;
        this.llBecomeMember = llBecomeMember;
        this.btnBecomeMember = btnBecomeMember;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWhoSeeMeBinding bind(@NonNull View rootView) {
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_empty);
        View emptyLayoutView = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
        LinearLayout llBecomeMember = ViewBindings.findChildViewById(rootView, R.id.ll_become_member);
        TextView btnBecomeMember = ViewBindings.findChildViewById(rootView, R.id.btn_become_member);
        // All six lookups run before this one check, so the message names only the layout, not the
        // id that was missing.
        if (refreshLayout == null || recyclerView == null || llEmpty == null || emptyLayoutView == null || llBecomeMember == null || btnBecomeMember == null) {
            throw new NullPointerException("Missing required view in activity_who_see_me");
        }
        LayoutLoadErrorBinding emptyLayout = LayoutLoadErrorBinding.bind(emptyLayoutView);
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ActivityWhoSeeMeBinding((LinearLayout) rootView, refreshLayout, recyclerView, llEmpty, emptyLayout, llBecomeMember, btnBecomeMember);
    }

    @NonNull
    public static ActivityWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params; the view is
        // added below only when asked, and a null parent with attachToParent true fails on
        // addView.
        View root = inflater.inflate(R.layout.activity_who_see_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
