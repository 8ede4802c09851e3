/*
 * Binds one row of the black list to its views. bind looks up the avatar image and the two text
 * views under a LinearLayout root. The inflate overloads build that root from item_black and pass
 * it to bind. inflate never lets the inflater attach the row; it adds the row to the parent itself
 * only when attachToParent is true, so the parent still supplies the layout params in both cases.
 * A layout that lacks any of the three views fails in bind instead of giving a binding with null
 * fields.
 */
package mine;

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

/** One row of the black list (item_black). */
public final class ItemBlackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final TextView nicknameTv;

    @NonNull
    public final TextView timeTv;

    /**
     * The constructor is private, so every binding comes through bind, which has already checked
     * that the three views exist.
     */
    private ItemBlackBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIv, @NonNull TextView nicknameTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.imageIv = imageIv;
        this.nicknameTv = nicknameTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlackBinding bind(@NonNull View rootView) {
        ImageView imageIv = ViewBindings.findChildViewById(rootView, R.id.image_iv);
        TextView nicknameTv = ViewBindings.findChildViewById(rootView, R.id.nickname_tv);
        TextView timeTv = ViewBindings.findChildViewById(rootView, R.id.time_tv);
        // All three views are checked before the binding is built, so the @NonNull fields never
        // hold null. One message covers whichever view is missing.
        if (imageIv == null || nicknameTv == null || timeTv == null) {
            throw new NullPointerException("Missing required view in item_black");
        }
        // The cast assumes that item_black's root is a LinearLayout; any other root view throws
        // ClassCastException here.
        return new ItemBlackBinding((LinearLayout) rootView, imageIv, nicknameTv, timeTv);
    }

    @NonNull
    public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from one and is never attached.
        return inflate(inflater, null, false);
    }
}
