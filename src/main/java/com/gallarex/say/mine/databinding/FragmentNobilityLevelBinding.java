/*
 * Gives the nobility level page typed references to every view it fills in the fragment_level
 * layout. The page either calls inflate, which always inflates detached and then adds the root to
 * the parent only when asked, or passes an existing root to bind. bind looks up all thirteen
 * children by id, refuses to build a partial object when any one is absent, and casts the root to
 * NestedScrollView, so the layout's root must be of that type. Every reference is final and is set
 * once in the private constructor.
 */
package com.gallarex.say.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of NobilityLevelFragment (fragment_level). */
public final class FragmentNobilityLevelBinding implements ViewBinding {
    /**
     * The layout's root, which getRoot returns; it is a NestedScrollView only because bind casts
     * it to one.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Typed as a plain View, so only the generic View API is available on it without a cast;
     * llExplain, llUp and llShow are typed the same way.
     */
    @NonNull
    public final View llRoot;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvCurrentLevel;

    @NonNull
    public final TextView tvContribution;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvNextLevelTitle;

    @NonNull
    public final TextView tvNextLevelExp;

    @NonNull
    public final View llExplain;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final View llUp;

    /**
     * rv and rvPic are separate RecyclerViews, and each needs its own layout manager and adapter
     * before it shows anything.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View llShow;

    @NonNull
    public final RecyclerView rvPic;

    private FragmentNobilityLevelBinding(@NonNull NestedScrollView rootView, @NonNull View llRoot, @NonNull ImageView ivHead, @NonNull TextView tvCurrentLevel, @NonNull TextView tvContribution, @NonNull ProgressBar progressBar, @NonNull TextView tvNextLevelTitle, @NonNull TextView tvNextLevelExp, @NonNull View llExplain, @NonNull TextView tvExplain, @NonNull View llUp, @NonNull RecyclerView rv, @NonNull View llShow, @NonNull RecyclerView rvPic) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.ivHead = ivHead;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvContribution = tvContribution;
        this.progressBar = progressBar;
        this.tvNextLevelTitle = tvNextLevelTitle;
        this.tvNextLevelExp = tvNextLevelExp;
        this.llExplain = llExplain;
        this.tvExplain = tvExplain;
        this.llUp = llUp;
        this.rv = rv;
        this.llShow = llShow;
        this.rvPic = rvPic;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNobilityLevelBinding bind(@NonNull View rootView) {
        // findChildViewById searches the views below rootView for each id and returns null for an
        // id it does not find, so a missing view is caught by the check after these lookups.
        View llRoot = ViewBindings.findChildViewById(rootView, R.id.ll_root);
        ImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
        TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, R.id.tv_current_level);
        TextView tvContribution = ViewBindings.findChildViewById(rootView, R.id.tv_contribution);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        TextView tvNextLevelTitle = ViewBindings.findChildViewById(rootView, R.id.tv_next_level_title);
        TextView tvNextLevelExp = ViewBindings.findChildViewById(rootView, R.id.tv_next_level_exp);
        View llExplain = ViewBindings.findChildViewById(rootView, R.id.ll_explain);
        TextView tvExplain = ViewBindings.findChildViewById(rootView, R.id.tv_explain);
        View llUp = ViewBindings.findChildViewById(rootView, R.id.ll_up);
        RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
        View llShow = ViewBindings.findChildViewById(rootView, R.id.ll_show);
        RecyclerView rvPic = ViewBindings.findChildViewById(rootView, R.id.rv_pic);
        // All thirteen lookups are checked together so a half-bound object is never returned; the
        // message names the layout, not the view that was missing.
        if (llRoot == null || ivHead == null || tvCurrentLevel == null || tvContribution == null || progressBar == null || tvNextLevelTitle == null || tvNextLevelExp == null || llExplain == null || tvExplain == null || llUp == null || rv == null || llShow == null || rvPic == null) {
            throw new NullPointerException("Missing required view in fragment_level");
        }
        // The cast throws ClassCastException if the given root is anything other than a
        // NestedScrollView.
        return new FragmentNobilityLevelBinding((NestedScrollView) rootView, llRoot, ivHead, tvCurrentLevel, tvContribution, progressBar, tvNextLevelTitle, tvNextLevelExp, llExplain, tvExplain, llUp, rv, llShow, rvPic);
    }

    @NonNull
    public static FragmentNobilityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so that the root's layout params are resolved against it, but
        // attaching is deferred; with false, inflate returns the layout's own root rather than the
        // parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.fragment_level, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent has to be non-null, because it is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNobilityLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the root are not applied until the root is
        // added to a parent.
        return inflate(inflater, null, false);
    }
}
