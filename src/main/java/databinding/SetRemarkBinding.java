/*
 * Binds the set_remark view tree: a LinearLayout root holding an EditText for the remark and a
 * save button as a TextView. inflate builds the tree and passes it to bind, which checks et_remark
 * then btn_save and throws naming the first missing id. Every instance therefore holds both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of set_remark. */
public final class SetRemarkBinding implements ViewBinding {
    /**
     * Private root set from bind's cast; outside code reaches it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final TextView btnSave;

    private SetRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark, @NonNull TextView btnSave) {
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and false, so the root is detached and has no container layout params.
     */
    @NonNull
    public static SetRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView rather than by the inflater, so bind always gets the layout's
     * own root; attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static SetRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.set_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries et_remark first, then btn_save, with id holding the current one. If et_remark is
     * missing, btn_save is never searched and the message names et_remark even when btn_save is
     * missing too.
     */
    @NonNull
    public static SetRemarkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }
            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            return new SetRemarkBinding((LinearLayout) rootView, etRemark, btnSave);
        }
        // Reached only through a break; getResourceName turns the failed id into its
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
