/*
 * Binds one table row: a LinearLayout root with a top divider view, three TextViews and an
 * ImageView. bind runs all five lookups, checks them together, then casts the root and calls the
 * private constructor. inflate builds the row from its layout and feeds it to bind.
 */
package xk;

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

/** A row of the charm level table (item_table). */
public final class ItemCharmLevelTableBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Kept as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View lineTop;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvVal;

    private ItemCharmLevelTableBinding(@NonNull LinearLayout rootView, @NonNull View lineTop, @NonNull TextView tvLevel, @NonNull TextView tvTitle1, @NonNull ImageView ivImg, @NonNull TextView tvVal) {
        this.rootView = rootView;
        this.lineTop = lineTop;
        this.tvLevel = tvLevel;
        this.tvTitle1 = tvTitle1;
        this.ivImg = ivImg;
        this.tvVal = tvVal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharmLevelTableBinding bind(@NonNull View rootView) {
        View lineTop = ViewBindings.findChildViewById(rootView, R.id.line_top);
        TextView tvLevel = ViewBindings.findChildViewById(rootView, R.id.tv_level);
        TextView tvTitle1 = ViewBindings.findChildViewById(rootView, R.id.tv_title1);
        ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
        TextView tvVal = ViewBindings.findChildViewById(rootView, R.id.tv_val);
        // One check covers all five lookups, so a missing tvVal and a missing lineTop produce the
        // same message, naming only the layout.
        if (lineTop == null || tvLevel == null || tvTitle1 == null || ivImg == null || tvVal == null) {
            throw new NullPointerException("Missing required view in item_table");
        }
        return new ItemCharmLevelTableBinding((LinearLayout) rootView, lineTop, tvLevel, tvTitle1, ivImg, tvVal);
    }

    @NonNull
    public static ItemCharmLevelTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated against parent for its layout params but never attached by the
        // inflater; attachToParent true adds it via addView and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCharmLevelTableBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are made from the row's layout attributes.
        return inflate(inflater, null, false);
    }
}
