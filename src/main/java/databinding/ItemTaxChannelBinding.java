/*
 * Binds one tax channel row: a name, a context and a money text inside a LinearLayout root. Both
 * inflate overloads inflate item_tax_channel and pass the root to bind, which looks the three ids
 * up in a fixed order and stops at the first one absent. The result holds direct references to the
 * views, so callers set texts on the fields rather than searching the tree again.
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

/**
 * One tax channel row (item_tax_channel; the root is item_root).
 */
public final class ItemTaxChannelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvContext;

    @NonNull
    public final TextView tvRelaMoney;

    /**
     * Arguments are positional and all three text parameters are TextView, so swapping two in a
     * call still compiles but puts the wrong view in a field.
     */
    private ItemTaxChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvContext, @NonNull TextView tvRelaMoney) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvContext = tvContext;
        this.tvRelaMoney = tvRelaMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks run in the order tv_name, tv_context, tv_rela_money; if tv_name is absent, the
     * exception names tv_name and the other two are never looked up.
     */
    @NonNull
    public static ItemTaxChannelBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_context;
        TextView tvContext = ViewBindings.findChildViewById(rootView, id);
        if (tvContext == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_rela_money;
        TextView tvRelaMoney = ViewBindings.findChildViewById(rootView, id);
        if (tvRelaMoney == null) {
            throw missing(rootView, id);
        }
        // The root is cast to LinearLayout, so a different root type in the layout fails here with
        // ClassCastException even after all three views were found.
        return new ItemTaxChannelBinding((LinearLayout) rootView, tvName, tvContext, tvRelaMoney);
    }

    /**
     * Returns the exception rather than throwing it, which lets each check in bind read as a throw
     * statement.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTaxChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout parameters during inflation; attaching
        // happens afterwards through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_tax_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaxChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
