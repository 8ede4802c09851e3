/*
 * Binds one item_product cell: a FrameLayout root holding an amount text. inflate builds the cell
 * and hands it to bind. bind looks up the single id and either returns the binding or throws
 * naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * One withdraw product cell (item_product).
 */
public final class ItemProductBinding implements ViewBinding {
    /**
     * A FrameLayout, unlike the LinearLayout roots of the other bindings. getRoot returns it under
     * that type.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvAmount;

    private ItemProductBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAmount) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.tv_amount;
        TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvAmount == null) {
            throw missing(rootView, id);
        }
        // rootView must be a FrameLayout, otherwise the cast throws ClassCastException.
        return new ItemProductBinding((FrameLayout) rootView, tvAmount);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Turns the numeric id into its full resource name so the exception says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. The cell joins the parent only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
