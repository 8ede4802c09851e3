/*
 * Binds the item_user row: avatar image, nickname text and a check box under a FrameLayout root.
 * The inflate overloads inflate the layout and hand the root to bind, which validates the three
 * ids in order and builds the binding only if all are present. Unlike most fields, the root is
 * private and reached only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of item_user. */
public final class ItemUserBinding implements ViewBinding {
    /**
     * Private, so the only access to the root is getRoot, which returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final CheckBox checkBox;

    private ItemUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets it supply layout parameters without adding the
        // view; addView then attaches it when asked, which fails if parent is null.
        View root = inflater.inflate(R.layout.item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses a labeled block instead of a helper: every failed lookup breaks out with id still
     * holding the id just tried, so the message names the first missing view.
     */
    @NonNull
    public static ItemUserBinding bind(@NonNull View rootView) {
        int id;
        // Example: avatar found, nickname lookup returns null, so the break leaves id equal to
        // R.id.tv_nickname and the message names tv_nickname; check_box is never looked up.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            // Returning from inside the block is the only way past the throw below; reaching the
            // block's end means a lookup failed.
            return new ItemUserBinding((FrameLayout) rootView, ivAvatar, tvNickname, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
