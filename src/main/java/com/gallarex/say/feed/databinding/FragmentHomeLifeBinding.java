/*
 * Binds fragment_home_life to typed fields for the tab row, praise entry, post button and topic
 * list. inflate builds the view detached and may add it to a parent; bind then finds each child by
 * id. All four are required, so a layout missing one throws at bind time, and the root must be a
 * LinearLayout.
 */
package com.gallarex.say.feed.databinding;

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

/**
 * The feed tab (fragment_home_life): list tabs, praise log, post button, topics, the list container.
 */
public final class FragmentHomeLifeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTabs;

    @NonNull
    public final TextView tvPraise;

    @NonNull
    public final TextView btnPost;

    @NonNull
    public final RecyclerView rvTopic;

    /**
     * Private, so fields are set only from views that bind has already found.
     */
    private FragmentHomeLifeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTabs, @NonNull TextView tvPraise, @NonNull TextView btnPost, @NonNull RecyclerView rvTopic) {
        this.rootView = rootView;
        this.llTabs = llTabs;
        this.tvPraise = tvPraise;
        this.btnPost = btnPost;
        this.rvTopic = rvTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeLifeBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the message names the lookup that failed.
        int id;
        id = R.id.ll_tabs;
        LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
        if (llTabs == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_praise;
        TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
        if (tvPraise == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_post;
        TextView btnPost = ViewBindings.findChildViewById(rootView, id);
        if (btnPost == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_topic;
        RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
        if (rvTopic == null) {
            throw missing(rootView, id);
        }
        // The cast to LinearLayout throws if the layout uses another root type.
        return new FragmentHomeLifeBinding((LinearLayout) rootView, llTabs, tvPraise, btnPost, rvTopic);
    }

    /**
     * Built here, not thrown; each failed lookup throws it with the id's resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentHomeLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true, the root is added to parent
        // afterwards.
        View root = inflater.inflate(R.layout.fragment_home_life, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeLifeBinding inflate(@NonNull LayoutInflater inflater) {
        // The detached form, with no parent.
        return inflate(inflater, null, false);
    }
}
