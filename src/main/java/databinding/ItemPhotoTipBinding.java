/*
 * Binds the item_photo_tip layout: one image and one caption text under a LinearLayout root.
 * inflate builds the view tree and passes it to bind, which finds both views and fails if either
 * is absent.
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

/** A photo example of the portrait dialog (PhotoTipAdapter, item_photo_tip). */
public final class ItemPhotoTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final TextView tvTip;

    private ItemPhotoTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTip, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivTip = ivTip;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoTipBinding bind(@NonNull View rootView) {
        // Both lookups run before any check, so the second one happens even when the first has
        // already returned null.
        ImageView ivTip = ViewBindings.findChildViewById(rootView, R.id.iv_tip);
        TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
        // One combined check. The message names the layout but not the id, so an absent iv_tip and
        // an absent tv_tip give the same text.
        if (ivTip == null || tvTip == null) {
            throw new NullPointerException("Missing required view in item_photo_tip");
        }
        // rootView must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new ItemPhotoTipBinding((LinearLayout) rootView, ivTip, tvTip);
    }

    @NonNull
    public static ItemPhotoTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes the parent only for layout parameters, then adds the root to it only when
        // attachToParent is true; this case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_photo_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
