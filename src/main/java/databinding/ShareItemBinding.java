/*
 * Binds one share_item entry: a LinearLayout root with an icon ImageView and a label TextView.
 * inflate creates the entry and passes it to bind, which requires both children and throws if
 * either is missing. A caller building several entries inflates this once per entry.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of one ShareDialog entry (share_item). */
public final class ShareItemBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout must use that root type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvLabel;

    private ShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Both lookups run before one combined test; the message names the layout only, so it does not
     * tell iv_icon from tv_label.
     */
    @NonNull
    public static ShareItemBinding bind(@NonNull View rootView) {
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
        if (ivIcon == null || tvLabel == null) {
            throw new NullPointerException("Missing required view in share_item");
        }
        return new ShareItemBinding((LinearLayout) rootView, ivIcon, tvLabel);
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When entries are added to a container, passing it as parent with attachToParent true
        // inflates with its layout params and attaches by hand, and bind still gets the entry's
        // root, not the container.
        View root = inflater.inflate(R.layout.share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
