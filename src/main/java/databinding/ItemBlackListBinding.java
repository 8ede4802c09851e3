/*
 * Binds one item_black_list row: an avatar ImageView, a nickname TextView and a remove TextView
 * under a LinearLayout root. bind performs all three lookups first and then checks them together,
 * so a failure is detected only after every search has run. inflate builds the tree and delegates
 * to bind.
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

/** One row of the hide list (item_black_list) with its remove button. */
public final class ItemBlackListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView removeButton;

    private ItemBlackListBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull TextView removeButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlackListBinding bind(@NonNull View rootView) {
        // All three lookups run unconditionally; none depends on another.
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatar_image);
        TextView nicknameText = ViewBindings.findChildViewById(rootView, R.id.nickname_text);
        TextView removeButton = ViewBindings.findChildViewById(rootView, R.id.remove_button);
        if (avatarImage == null || nicknameText == null || removeButton == null) {
            // The message names the layout only, so it does not tell which of the three ids was
            // absent.
            throw new NullPointerException("Missing required view in item_black_list");
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemBlackListBinding((LinearLayout) rootView, avatarImage, nicknameText, removeButton);
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_black_list, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root without parent layout params.
        return inflate(inflater, null, false);
    }
}
