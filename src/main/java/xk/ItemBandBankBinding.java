/*
 * Binds one row layout with a LinearLayout root and two TextViews. bind checks each id in turn and
 * stops at the first missing one, so with both absent only the title id is reported. The private
 * constructor runs only after both are found. inflate creates the row and passes it to bind.
 */
package xk;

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
 * One bound bank card row (item_band_bank; the root is cl_bank).
 */
public final class ItemBandBankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvBankTitle;

    @NonNull
    public final TextView tvBankName;

    private ItemBandBankBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBankTitle, @NonNull TextView tvBankName) {
        this.rootView = rootView;
        this.tvBankTitle = tvBankTitle;
        this.tvBankName = tvBankName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBandBankBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // The shared id variable carries the current id into missing, so the message always names
        // the lookup that just failed.
        id = R.id.tv_bank_title;
        TextView tvBankTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvBankTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_bank_name;
        TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
        if (tvBankName == null) {
            throw missing(rootView, id);
        }
        // The cast comes after both checks, so a root that is not a LinearLayout throws
        // ClassCastException only once the two views are found.
        return new ItemBandBankBinding((LinearLayout) rootView, tvBankTitle, tvBankName);
    }

    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemBandBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_band_bank, parent, false);
        // Attaching is done here rather than by the inflater, and parent must be non-null in this
        // branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBandBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
