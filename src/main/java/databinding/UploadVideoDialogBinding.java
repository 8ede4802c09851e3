/*
 * Binds the dialog_upload_video layout: a LinearLayout root with two required TextViews, pickVideo
 * and cancel. The inflate overloads inflate the layout, optionally attach it, and pass the root to
 * bind. bind finds both children, fails with one layout-level message if either is absent, and
 * casts the root.
 */
package databinding;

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

/** The views of UploadVideoDialog (dialog_upload_video). */
public final class UploadVideoDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView pickVideo;

    @NonNull
    public final TextView cancel;

    private UploadVideoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView pickVideo, @NonNull TextView cancel) {
        this.rootView = rootView;
        this.pickVideo = pickVideo;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadVideoDialogBinding bind(@NonNull View rootView) {
        // Both views are looked up before either is checked.
        TextView pickVideo = ViewBindings.findChildViewById(rootView, R.id.pick_video);
        TextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
        if (pickVideo == null || cancel == null) {
            // The message names the layout, not which of the two ids was absent.
            throw new NullPointerException("Missing required view in dialog_upload_video");
        }
        // The root passed in must be a LinearLayout.
        return new UploadVideoDialogBinding((LinearLayout) rootView, pickVideo, cancel);
    }

    @NonNull
    public static UploadVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation; the parent only supplies layout params. Attaching happens
        // below, once, and only with a non-null parent.
        View root = inflater.inflate(R.layout.dialog_upload_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
