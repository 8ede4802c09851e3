/*
 * Binds one account row: a LinearLayout root with an account TextView and a selection ImageView.
 * bind looks them up in that order and stops at the first missing one, naming it through missing.
 * Only when both exist is the root cast and the private constructor called. inflate creates the
 * row and passes it to bind.
 */
package xk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * One Alipay account row (item_choose_ali; the root is item_layout).
 */
public final class ItemChooseAliBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final ImageView ivSelect;

    private ItemChooseAliBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccount, @NonNull ImageView ivSelect) {
        this.rootView = rootView;
        this.tvAccount = tvAccount;
        this.ivSelect = ivSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseAliBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // Order matters for the message: with both views absent, tv_account is the one reported.
        id = R.id.tv_account;
        TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
        if (tvAccount == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_select;
        ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
        if (ivSelect == null) {
            throw missing(rootView, id);
        }
        return new ItemChooseAliBinding((LinearLayout) rootView, tvAccount, ivSelect);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName yields the package:type/entry form, so the message shows which layout id
        // failed rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChooseAliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true adds the row via addView after inflating, so parent must be non-null
        // then.
        View root = inflater.inflate(R.layout.item_choose_ali, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseAliBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
