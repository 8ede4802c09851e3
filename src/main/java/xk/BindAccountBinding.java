/*
 * Binds the bound-accounts layout to typed fields: the Alipay setting row and the bank card list.
 * bind checks each id right after looking it up, so the first absent view stops binding. missing
 * builds a NullPointerException that names that view's resource. inflate creates the layout,
 * attaches it if asked, then binds it.
 */
package xk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.SettingItemView;
import com.hefeizhigang.banai.R;

/**
 * The bound accounts page (activity_bind_account): the Alipay row and the bank card rows.
 */
public final class BindAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SettingItemView itemAlipay;

    @NonNull
    public final RecyclerView rvBank;

    /**
     * Private, so instances exist only after bind has found both views.
     */
    private BindAccountBinding(@NonNull LinearLayout rootView, @NonNull SettingItemView itemAlipay, @NonNull RecyclerView rvBank) {
        this.rootView = rootView;
        this.itemAlipay = itemAlipay;
        this.rvBank = rvBank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindAccountBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // id is reused for each lookup so that the throw reports the one that just failed.
        id = R.id.item_alipay;
        SettingItemView itemAlipay = ViewBindings.findChildViewById(rootView, id);
        if (itemAlipay == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_bank;
        RecyclerView rvBank = ViewBindings.findChildViewById(rootView, id);
        if (rvBank == null) {
            throw missing(rootView, id);
        }
        // The root must be a LinearLayout; any other type fails on this cast.
        return new BindAccountBinding((LinearLayout) rootView, itemAlipay, rvBank);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the int id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the flag below decides whether the view is
        // attached.
        View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
        // Attaching requires a non-null parent, and it happens before bind checks the children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }
}
