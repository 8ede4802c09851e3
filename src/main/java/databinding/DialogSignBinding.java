/*
 * Wraps the views of the sign dialog: two texts, a RecyclerView, and sign and close text buttons.
 * Both inflate overloads load the layout and end in bind. bind requires all five children under a
 * LinearLayout root before it calls the private constructor.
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

/** The views of dialog_sign. */
public final class DialogSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvDesc;

    /**
     * The list is only exposed here; nothing in this class sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView rvDays;

    @NonNull
    public final TextView btnSign;

    @NonNull
    public final TextView btnClose;

    private DialogSignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDays, @NonNull TextView tvDesc, @NonNull RecyclerView rvDays, @NonNull TextView btnSign, @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.tvDays = tvDays;
        this.tvDesc = tvDesc;
        this.rvDays = rvDays;
        this.btnSign = btnSign;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout parameters from parent
        // without being added. addView then attaches it only on request, and parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.dialog_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignBinding bind(@NonNull View rootView) {
        // Lookups stop at the first null, and id is left at that view's id so the exception below
        // can name it. For example, if only rv_days is missing, the message names rv_days.
        int id;
        missingId: {
            id = R.id.tv_days;
            TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.rv_days;
            RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
            if (rvDays == null) {
                break missingId;
            }
            id = R.id.btn_sign;
            TextView btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }
            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            return new DialogSignBinding((LinearLayout) rootView, tvDays, tvDesc, rvDays, btnSign, btnClose);
        }
        // Only a break gets here. getResourceName gives the id's package:type/entry name for the
        // message, which is thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
