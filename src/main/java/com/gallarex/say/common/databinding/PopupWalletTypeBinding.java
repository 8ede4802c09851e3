/*
 * Binds the wallet type popup, a FrameLayout holding one RecyclerView. inflate builds
 * popup_wallet_type, and bind finds rv_wallet_type anywhere under the root, throwing with the id's
 * resource name if it is absent.
 */
package com.gallarex.say.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The wallet type drop-down (popup_wallet_type).
 */
public final class PopupWalletTypeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvWalletType;

    private PopupWalletTypeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvWalletType) {
        this.rootView = rootView;
        this.rvWalletType = rvWalletType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWalletTypeBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // With only one child, the id variable serves only missing; the message would end in
        // id/rv_wallet_type.
        id = R.id.rv_wallet_type;
        RecyclerView rvWalletType = ViewBindings.findChildViewById(rootView, id);
        if (rvWalletType == null) {
            throw missing(rootView, id);
        }
        // The root is cast, not looked up, so the layout's root must be a FrameLayout.
        return new PopupWalletTypeBinding((FrameLayout) rootView, rvWalletType);
    }

    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupWalletTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; here parent only supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.popup_wallet_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWalletTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller adds getRoot() to a window or popup itself.
        return inflate(inflater, null, false);
    }
}
