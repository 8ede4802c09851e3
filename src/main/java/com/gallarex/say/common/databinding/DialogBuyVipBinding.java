/*
 * Binds dialog_buy_vip, whose LinearLayout root holds one included layout with the id vip_layout.
 * bind finds that view and hands it to VipLayoutBinding.bind, so the instance carries a nested
 * binding rather than a plain view. inflate creates the tree and then binds it.
 */
package com.gallarex.say.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The VIP buy dialog (dialog_buy_vip).
 */
public final class DialogBuyVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the included layout; the views inside it are reached through this field.
     */
    @NonNull
    public final VipLayoutBinding vipLayout;

    private DialogBuyVipBinding(@NonNull LinearLayout rootView, @NonNull VipLayoutBinding vipLayout) {
        this.rootView = rootView;
        this.vipLayout = vipLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyVipBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.vip_layout;
        View vipLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (vipLayoutView == null) {
            throw missing(rootView, id);
        }
        // The views inside the included layout are checked by VipLayoutBinding.bind, so a missing
        // inner id fails there, not in this class.
        VipLayoutBinding vipLayout = VipLayoutBinding.bind(vipLayoutView);
        return new DialogBuyVipBinding((LinearLayout) rootView, vipLayout);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full id name, in the form package:id/entry, so the message
        // says exactly which view is absent. The message is built only when a lookup has failed.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply. It is added to the parent only
        // on request, and that request needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }
}
