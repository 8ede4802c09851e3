/*
 * Holds the seven views of the report form under a LinearLayout root, from the back icon to the
 * submit text. bind looks up every one by id and builds the instance only when all of them exist.
 * inflate creates the layout from activity_report and then hands it to bind.
 */
package com.gallarex.say.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The report form (activity_report).
 */
public final class ActivityReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * The reason choices are children of this RadioGroup; this class only holds the group and
     * reads nothing from it.
     */
    @NonNull
    public final RadioGroup rgReason;

    /**
     * The free text and the phone number are plain EditTexts; this class sets no input type or
     * limit on them.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final LinearLayout llChatLog;

    @NonNull
    public final TextView tvChatCount;

    /**
     * Typed as TextView, not Button, so code that expects a Button cannot take it without a cast.
     */
    @NonNull
    public final TextView btnSubmit;

    private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RadioGroup rgReason, @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull LinearLayout llChatLog, @NonNull TextView tvChatCount, @NonNull TextView btnSubmit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rgReason = rgReason;
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.llChatLog = llChatLog;
        this.tvChatCount = tvChatCount;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // All seven lookups happen first. The single check after them throws one
        // NullPointerException that names the layout, so a failure does not say which id is
        // absent.
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        RadioGroup rgReason = ViewBindings.findChildViewById(rootView, R.id.rg_reason);
        EditText etContent = ViewBindings.findChildViewById(rootView, R.id.et_content);
        EditText etPhone = ViewBindings.findChildViewById(rootView, R.id.et_phone);
        LinearLayout llChatLog = ViewBindings.findChildViewById(rootView, R.id.ll_chat_log);
        TextView tvChatCount = ViewBindings.findChildViewById(rootView, R.id.tv_chat_count);
        TextView btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
        if (ivBack == null || rgReason == null || etContent == null || etPhone == null || llChatLog == null || tvChatCount == null || btnSubmit == null) {
            throw new NullPointerException("Missing required view in activity_report");
        }
        // The cast requires the root of activity_report to be a LinearLayout.
        return new ActivityReportBinding((LinearLayout) rootView, ivBack, rgReason, etContent, etPhone, llChatLog, tvChatCount, btnSubmit);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent's layout params still apply. The view joins
        // the parent only when attachToParent is true, which also needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }
}
