/*
 * Gives typed access to the views of the item_im_pinned layout: a head image, an online marker, an
 * unread text and a name text, all under a LinearLayout root. Both inflate overloads end in bind,
 * and bind can also take a view that is already inflated. Each view is found once in bind, so
 * reading the public fields later does no lookups.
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

/** The views of item_im_pinned. */
public final class ItemImPinnedBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. bind casts the given view to LinearLayout, so a
     * layout whose root is another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPinnedHead;

    /**
     * This is declared only as View, so a caller needs a cast to use any widget methods on it.
     */
    @NonNull
    public final View tvOnline;

    @NonNull
    public final TextView tvUnread;

    @NonNull
    public final TextView tvName;

    private ItemImPinnedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPinnedHead, @NonNull View tvOnline, @NonNull TextView tvUnread, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivPinnedHead = ivPinnedHead;
        this.tvOnline = tvOnline;
        this.tvUnread = tvUnread;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImPinnedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImPinnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when attaching. The parent still
        // supplies layout parameters, but inflate hands back the item root rather than the parent.
        // The root is added only when asked, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_im_pinned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImPinnedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the resource that was just searched.
        // The code after the block therefore names the first absent view in this order. The String
        // below reuses the label's name, which Java allows because labels have their own
        // namespace.
        missingId: {
            id = R.id.iv_pinned_head;
            ImageView ivPinnedHead = ViewBindings.findChildViewById(rootView, id);
            if (ivPinnedHead == null) {
                break missingId;
            }
            id = R.id.tv_online;
            View tvOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOnline == null) {
                break missingId;
            }
            id = R.id.tv_unread;
            TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            return new ItemImPinnedBinding((LinearLayout) rootView, ivPinnedHead, tvOnline, tvUnread, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
