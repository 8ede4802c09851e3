/*
 * Binds an item_charm_level_detail row with title, date and number TextViews in a LinearLayout.
 * bind runs every lookup, then rejects the row as a whole if any is null. inflate creates the tree
 * and delegates to bind.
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

/** A charm record row (item_charm_level_detail). */
public final class ItemCharmLevelDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNum;

    private ItemCharmLevelDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDate, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharmLevelDetailBinding bind(@NonNull View rootView) {
        // Other rows use the same tv_title id; that is fine, because the search is confined to
        // this row's descendants.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
        TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
        if (tvTitle == null || tvDate == null || tvNum == null) {
            // Fails with a layout-level message that does not record which of tv_title, tv_date or
            // tv_num was absent.
            throw new NullPointerException("Missing required view in item_charm_level_detail");
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ItemCharmLevelDetailBinding((LinearLayout) rootView, tvTitle, tvDate, tvNum);
    }

    @NonNull
    public static ItemCharmLevelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_charm_level_detail, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCharmLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached.
        return inflate(inflater, null, false);
    }
}
