/*
 * Binds the popup_video layout, whose root is a FrameLayout holding a close button, a controls
 * view, a state icon, a title, a progress bar and a time label. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up all six children, then checks them together and
 * throws one layout-level exception if any is absent. getRoot returns the root cast to
 * FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of VideoPopup (popup_video). */
public final class VideoPopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * Typed as plain View, so the view with the controls id may be of any View type.
     */
    @NonNull
    public final View controls;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvTime;

    private VideoPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose, @NonNull View controls, @NonNull ImageView ivState, @NonNull TextView tvTitle, @NonNull ProgressBar progressBar, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.controls = controls;
        this.ivState = ivState;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPopupBinding bind(@NonNull View rootView) {
        // All six lookups happen before the null check, each searching the descendants of
        // rootView.
        ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
        View controls = ViewBindings.findChildViewById(rootView, R.id.controls);
        ImageView ivState = ViewBindings.findChildViewById(rootView, R.id.iv_state);
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
        // One combined check: any missing view fails bind, and the message names the layout, not
        // the view.
        if (btnClose == null || controls == null || ivState == null || tvTitle == null || progressBar == null || tvTime == null) {
            throw new NullPointerException("Missing required view in popup_video");
        }
        // The cast means bind accepts only a FrameLayout root.
        return new VideoPopupBinding((FrameLayout) rootView, btnClose, controls, ivState, tvTitle, progressBar, tvTime);
    }

    @NonNull
    public static VideoPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only provides layout params; attaching happens
        // below, once, and needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached popup view.
        return inflate(inflater, null, false);
    }
}
