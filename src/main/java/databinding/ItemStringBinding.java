/*
 * Holds the inflated item_string row and its one text view. Both inflate overloads end in bind, so
 * every instance comes from a tree in which tv_text was found under a root that bind could cast to
 * FrameLayout.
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
 * One text row of a string list (item_string).
 */
public final class ItemStringBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvText;

    private ItemStringBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming tv_text when the lookup fails, and ClassCastException
     * when rootView is not a FrameLayout, so a layout edit that changes the root type breaks here.
     */
    @NonNull
    public static ItemStringBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.tv_text;
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
            throw missing(rootView, id);
        }
        return new ItemStringBinding((FrameLayout) rootView, tvText);
    }

    /**
     * Builds the exception without throwing it, so callers write throw missing(...) and the
     * compiler sees the method end there; the message holds the full resource name looked up from
     * the view's Resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so parent only supplies layout
        // parameters; the view is added afterwards by addView. A true attachToParent therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_string, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStringBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout parameters and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }
}
