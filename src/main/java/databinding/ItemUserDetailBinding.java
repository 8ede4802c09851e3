/*
 * Binds the item_user_detail row, a title and value pair with a copy icon in a LinearLayout root.
 * Both inflate overloads feed bind, which finds tv_title, tv_value and iv_copy in that order and
 * throws naming the first one missing. The root stays private and is exposed through getRoot.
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

/** The views of item_user_detail. */
public final class ItemUserDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final ImageView ivCopy;

    /**
     * Only bind calls this, after every view was found, so the NonNull fields are never null.
     */
    private ItemUserDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull ImageView ivCopy) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.ivCopy = ivCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here; the view is attached by addView
        // afterwards and only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailBinding bind(@NonNull View rootView) {
        int id;
        // The block exits either by the return with a complete binding or by a break, after which
        // id holds the first id that failed; e.g. a missing iv_copy leaves id as R.id.iv_copy.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }
            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }
            return new ItemUserDetailBinding((LinearLayout) rootView, tvTitle, tvValue, ivCopy);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
