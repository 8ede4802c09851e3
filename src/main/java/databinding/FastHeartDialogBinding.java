/*
 * Wraps the fast heart dialog's views: a RecyclerView and a confirm text button under a
 * LinearLayout root. inflate loads dialog_fast_heart and calls bind. bind requires both children
 * before it calls the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of dialog_fast_heart. */
public final class FastHeartDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The list is only exposed here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnConfirm;

    private FastHeartDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastHeartDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastHeartDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters without attaching. The root is added below only when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fast_heart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastHeartDialogBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, and a null result breaks out with it. So if
        // recycler_view is missing, the message names recycler_view even when btn_confirm is
        // missing too.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            return new FastHeartDialogBinding((LinearLayout) rootView, recyclerView, btnConfirm);
        }
        // This is reached only by a break. The resource name of id makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
