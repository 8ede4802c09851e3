/*
 * Binds the im_qinmi layout, a LinearLayout root with the level, degree and difference labels, the
 * help and hide texts, a ProgressBar and a RecyclerView. bind looks up all seven children by id in
 * one pass, and inflate builds the tree and then delegates to bind, so every field of a returned
 * binding is set. The fields are public finals, read directly by whoever holds the binding.
 */
package com.gallarex.say.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The intimacy card (im_qinmi); help and hide are text buttons.
 */
public final class ImQinmiBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView ivHelp;

    @NonNull
    public final TextView ivHide;

    @NonNull
    public final TextView tvDegree;

    @NonNull
    public final TextView tvDiff;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvQinmi;

    private ImQinmiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLevel, @NonNull TextView ivHelp, @NonNull TextView ivHide, @NonNull TextView tvDegree, @NonNull TextView tvDiff, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvQinmi) {
        this.rootView = rootView;
        this.tvLevel = tvLevel;
        this.ivHelp = ivHelp;
        this.ivHide = ivHide;
        this.tvDegree = tvDegree;
        this.tvDiff = tvDiff;
        this.progressBar = progressBar;
        this.rvQinmi = rvQinmi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImQinmiBinding bind(@NonNull View rootView) {
        // All seven lookups happen first; the combined check below then rejects the layout if any
        // one is absent, so a binding never holds a null view.
        TextView tvLevel = ViewBindings.findChildViewById(rootView, R.id.tv_level);
        TextView ivHelp = ViewBindings.findChildViewById(rootView, R.id.iv_help);
        TextView ivHide = ViewBindings.findChildViewById(rootView, R.id.iv_hide);
        TextView tvDegree = ViewBindings.findChildViewById(rootView, R.id.tv_degree);
        TextView tvDiff = ViewBindings.findChildViewById(rootView, R.id.tv_diff);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        RecyclerView rvQinmi = ViewBindings.findChildViewById(rootView, R.id.rv_qinmi);
        // The message names the layout rather than the id, so any of the seven ids may be the one
        // that is absent.
        if (tvLevel == null || ivHelp == null || ivHide == null || tvDegree == null || tvDiff == null || progressBar == null || rvQinmi == null) {
            throw new NullPointerException("Missing required view in im_qinmi");
        }
        // The cast requires the layout's top element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new ImQinmiBinding((LinearLayout) rootView, tvLevel, ivHelp, ivHide, tvDegree, tvDiff, progressBar, rvQinmi);
    }

    @NonNull
    public static ImQinmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies layout params during inflation; attaching is done
        // afterwards through addView, so the returned root is always the inflated layout itself.
        View root = inflater.inflate(R.layout.im_qinmi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImQinmiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }
}
