/*
 * Binds the dialog_sex_error view tree: a LinearLayout root holding a content text and confirm and
 * cancel TextViews. inflate creates the tree and hands it to bind, which requires all three
 * children and throws otherwise. A live instance always has every field set.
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

/** The views of SexErrorDialog (dialog_sex_error). */
public final class SexErrorBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so any other root type fails there.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCancel;

    private SexErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvConfirm, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * All three lookups run before one combined null test; the message names the layout, not which
     * of tv_content, tv_confirm or tv_cancel was absent.
     */
    @NonNull
    public static SexErrorBinding bind(@NonNull View rootView) {
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
        TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvContent == null || tvConfirm == null || tvCancel == null) {
            throw new NullPointerException("Missing required view in dialog_sex_error");
        }
        // Only reached with all three views found, so the constructor never gets null.
        return new SexErrorBinding((LinearLayout) rootView, tvContent, tvConfirm, tvCancel);
    }

    @NonNull
    public static SexErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the layout's own root goes to bind; attaching by hand needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_sex_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SexErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root without container layout params.
        return inflate(inflater, null, false);
    }
}
