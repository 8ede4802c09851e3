/*
 * Keeps typed references to the report detail layout's views. bind looks up each id under the
 * given root and throws if any is absent. It then wraps the included item view in its own
 * ItemReportCenterBinding. The inflate methods always inflate without attaching, then add the root
 * to the parent only when asked.
 */
package com.gallarex.say.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;
import xk.ItemReportCenterBinding;

/** The views of ReportCenterDetailActivity (activity_report_center_detail). */
public final class ActivityReportCenterDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivStateImage;

    @NonNull
    public final TextView tvStateText;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ItemReportCenterBinding itemBinding;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView emptyTv;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityReportCenterDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStateImage, @NonNull TextView tvStateText, @NonNull TextView tvContent, @NonNull ItemReportCenterBinding itemBinding, @NonNull TextView btnAction, @NonNull TextView emptyTv) {
        this.rootView = rootView;
        this.ivStateImage = ivStateImage;
        this.tvStateText = tvStateText;
        this.tvContent = tvContent;
        this.itemBinding = itemBinding;
        this.btnAction = btnAction;
        this.emptyTv = emptyTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportCenterDetailBinding bind(@NonNull View rootView) {
        ImageView ivStateImage = ViewBindings.findChildViewById(rootView, R.id.iv_state_image);
        TextView tvStateText = ViewBindings.findChildViewById(rootView, R.id.tv_state_text);
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        // The included item layout is found as a plain View here, and bound as its own binding
        // once every lookup has succeeded.
        View itemBindingView = ViewBindings.findChildViewById(rootView, R.id.item_binding);
        TextView btnAction = ViewBindings.findChildViewById(rootView, R.id.btn_action);
        TextView emptyTv = ViewBindings.findChildViewById(rootView, R.id.empty_tv);
        // All six views are required. Any missing one throws a single NullPointerException that
        // names the layout.
        if (ivStateImage == null || tvStateText == null || tvContent == null || itemBindingView == null || btnAction == null || emptyTv == null) {
            throw new NullPointerException("Missing required view in activity_report_center_detail");
        }
        ItemReportCenterBinding itemBinding = ItemReportCenterBinding.bind(itemBindingView);
        // The root must be a FrameLayout; any other root type fails this cast with a
        // ClassCastException.
        return new ActivityReportCenterDetailBinding((FrameLayout) rootView, ivStateImage, tvStateText, tvContent, itemBinding, btnAction, emptyTv);
    }

    @NonNull
    public static ActivityReportCenterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, so bind gets the view it expects.
        View root = inflater.inflate(R.layout.activity_report_center_detail, parent, false);
        if (attachToParent) {
            // Asking to attach requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent; the caller attaches it, for example with
        // setContentView.
        return inflate(inflater, null, false);
    }
}
