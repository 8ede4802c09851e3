/*
 * Holds the fifteen views of activity_video_chat, the screen used for both video and voice calls.
 * These are the local preview TextureView, the avatar, title and status texts, a warning banner
 * with its close text, a tip list, an effects view, and the report, beauty, refuse, answer and
 * hang-up controls. inflate builds the layout and passes its root to bind, which resolves each
 * view by ID so the screen code can read these fields directly. Unlike the other bindings here,
 * bind checks each view right after looking it up and reports the exact missing ID.
 */
package com.gallarex.say.im.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.faceunity.nama.ui.FaceUnityEffectsView;
import com.hefeizhigang.banai.R;

/**
 * The call screen, video and voice (activity_video_chat).
 */
public final class ActivityVideoChatBinding implements ViewBinding {
    /**
     * The layout's top FrameLayout; the same object is returned by getRoot and added to parent by
     * inflate when attachToParent is true.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextureView textureLocal;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final ConstraintLayout clWarning;

    @NonNull
    public final TextView tvWarning;

    @NonNull
    public final TextView tvWarningClose;

    @NonNull
    public final RecyclerView rvTip;

    @NonNull
    public final FaceUnityEffectsView faceUnityView;

    @NonNull
    public final TextView tvReport;

    /**
     * tvBeauty and faceUnityView are separate fields; this binding only holds them and does not
     * link the text to the effects view.
     */
    @NonNull
    public final TextView tvBeauty;

    @NonNull
    public final TextView btnRefuse;

    @NonNull
    public final TextView btnAnswer;

    @NonNull
    public final TextView btnHangup;

    /**
     * The constructor is private, so instances come only from bind, which has already rejected
     * every null argument.
     */
    private ActivityVideoChatBinding(@NonNull FrameLayout rootView, @NonNull TextureView textureLocal, @NonNull ImageView ivAvatar, @NonNull TextView tvTitle, @NonNull TextView tvStatus, @NonNull ConstraintLayout clWarning, @NonNull TextView tvWarning, @NonNull TextView tvWarningClose, @NonNull RecyclerView rvTip, @NonNull FaceUnityEffectsView faceUnityView, @NonNull TextView tvReport, @NonNull TextView tvBeauty, @NonNull TextView btnRefuse, @NonNull TextView btnAnswer, @NonNull TextView btnHangup) {
        this.rootView = rootView;
        this.textureLocal = textureLocal;
        this.ivAvatar = ivAvatar;
        this.tvTitle = tvTitle;
        this.tvStatus = tvStatus;
        this.clWarning = clWarning;
        this.tvWarning = tvWarning;
        this.tvWarningClose = tvWarningClose;
        this.rvTip = rvTip;
        this.faceUnityView = faceUnityView;
        this.tvReport = tvReport;
        this.tvBeauty = tvBeauty;
        this.btnRefuse = btnRefuse;
        this.btnAnswer = btnAnswer;
        this.btnHangup = btnHangup;
    }

    /**
     * Returns the FrameLayout the layout was inflated from, typed narrowly so callers need no
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoChatBinding bind(@NonNull View rootView) {
        // Each lookup is followed by its own check, so binding stops at the first missing view in
        // this order and the later lookups never run.
        TextureView textureLocal = ViewBindings.findChildViewById(rootView, R.id.texture_local);
        if (textureLocal == null) {
            // getResourceName turns the int ID into its full package:type/entry name for the
            // message, and it throws Resources.NotFoundException itself if the ID is not in the
            // app's resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.texture_local));
        }
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar));
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_status));
        }
        ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, R.id.cl_warning);
        if (clWarning == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_warning));
        }
        TextView tvWarning = ViewBindings.findChildViewById(rootView, R.id.tv_warning);
        if (tvWarning == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_warning));
        }
        TextView tvWarningClose = ViewBindings.findChildViewById(rootView, R.id.tv_warning_close);
        if (tvWarningClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_warning_close));
        }
        // rv_tip is bound as a plain RecyclerView; the screen must set a layout manager and
        // adapter on it before it displays anything.
        RecyclerView rvTip = ViewBindings.findChildViewById(rootView, R.id.rv_tip);
        if (rvTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_tip));
        }
        FaceUnityEffectsView faceUnityView = ViewBindings.findChildViewById(rootView, R.id.face_unity_view);
        if (faceUnityView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.face_unity_view));
        }
        TextView tvReport = ViewBindings.findChildViewById(rootView, R.id.tv_report);
        if (tvReport == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_report));
        }
        TextView tvBeauty = ViewBindings.findChildViewById(rootView, R.id.tv_beauty);
        if (tvBeauty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_beauty));
        }
        TextView btnRefuse = ViewBindings.findChildViewById(rootView, R.id.btn_refuse);
        if (btnRefuse == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_refuse));
        }
        TextView btnAnswer = ViewBindings.findChildViewById(rootView, R.id.btn_answer);
        if (btnAnswer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_answer));
        }
        TextView btnHangup = ViewBindings.findChildViewById(rootView, R.id.btn_hangup);
        if (btnHangup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_hangup));
        }
        // The root is cast to FrameLayout last, after every child check has passed, so a wrong
        // root type only shows up as ClassCastException once all IDs exist.
        return new ActivityVideoChatBinding((FrameLayout) rootView, textureLocal, ivAvatar, tvTitle, tvStatus, clWarning, tvWarning, tvWarningClose, rvTip, faceUnityView, tvReport, tvBeauty, btnRefuse, btnAnswer, btnHangup);
    }

    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's root, which bind
        // needs; attachment, if requested, is done by addView afterwards.
        View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form, for setContentView-style use where the caller attaches the root.
        return inflate(inflater, null, false);
    }
}
