/*
 * Holds typed references to dialog_commend_male: a RecyclerView, a confirm text and a close image
 * under a private LinearLayout root. bind checks the children in the order rv_reward, btn_confirm,
 * btn_close and names the first missing one in its exception. inflate creates the layout and hands
 * the root to bind. Callers reach the root only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of dialog_commend_male. */
public final class CommendMaleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvReward;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView btnClose;

    private CommendMaleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvReward, @NonNull TextView btnConfirm, @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.rvReward = rvReward;
        this.btnConfirm = btnConfirm;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommendMaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommendMaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attachToRoot false plus a manual addView; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_commend_male, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommendMaleBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it on the failing view. For
        // example, if only btn_close is missing, the first two lookups pass and id ends as
        // R.id.btn_close.
        missingId: {
            id = R.id.rv_reward;
            RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
            if (rvReward == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            // Reached only when all three lookups succeeded; the LinearLayout cast throws if the
            // root is another type.
            return new CommendMaleBinding((LinearLayout) rootView, rvReward, btnConfirm, btnClose);
        }
        // The id is turned into a resource name only on failure, so the successful path does no
        // string work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
