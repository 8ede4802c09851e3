/*
 * Gives typed access to the bank card form in fragment_teller_bind_bank: a tip, four inputs and a
 * submit button. inflate builds the tree and hands the root to bind. bind checks each id in order
 * and throws on the first missing one, using the missing helper to build the exception. Unlike the
 * labeled-block bindings, every failure throws at its own call site.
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
import com.gallarex.say.wallet.ui.teller.BankCardEditText;
import com.hefeizhigang.banai.R;

/**
 * The bank card form (fragment_teller_bind_bank).
 */
public final class FragmentTellerBindBankBinding implements ViewBinding {
    /**
     * Public and final, so callers can read it directly as well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etIdNumber;

    /**
     * Typed as BankCardEditText. The generic lookup result is cast on assignment, so a view of
     * another class under et_card_no throws ClassCastException here.
     */
    @NonNull
    public final BankCardEditText etCardNo;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final TextView btnSubmit;

    private FragmentTellerBindBankBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull EditText etName, @NonNull EditText etIdNumber, @NonNull BankCardEditText etCardNo, @NonNull EditText etMobile, @NonNull TextView btnSubmit) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.etName = etName;
        this.etIdNumber = etIdNumber;
        this.etCardNo = etCardNo;
        this.etMobile = etMobile;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTellerBindBankBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.tv_tip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            // missing only builds the exception; the throw here ends bind, so later views are
            // never searched.
            throw missing(rootView, id);
        }
        id = R.id.et_name;
        EditText etName = ViewBindings.findChildViewById(rootView, id);
        if (etName == null) {
            throw missing(rootView, id);
        }
        id = R.id.et_id_number;
        EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
        if (etIdNumber == null) {
            throw missing(rootView, id);
        }
        id = R.id.et_card_no;
        BankCardEditText etCardNo = ViewBindings.findChildViewById(rootView, id);
        if (etCardNo == null) {
            throw missing(rootView, id);
        }
        id = R.id.et_mobile;
        EditText etMobile = ViewBindings.findChildViewById(rootView, id);
        if (etMobile == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_submit;
        TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit == null) {
            throw missing(rootView, id);
        }
        // Reached only when all six views were found. The cast throws ClassCastException if the
        // top view is not a LinearLayout.
        return new FragmentTellerBindBankBinding((LinearLayout) rootView, tvTip, etName, etIdNumber, etCardNo, etMobile, btnSubmit);
    }

    /**
     * Returns rather than throws, so each caller writes throw and the compiler sees that path end.
     * getResourceName gives the id's package:type/name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTellerBindBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only for layout params. addView attaches afterwards and
        // throws if parent is null with attachToParent true.
        View root = inflater.inflate(R.layout.fragment_teller_bind_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTellerBindBankBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }
}
