/*
 * Holds typed references to activity_coupon: a BaseTitleBar, a PageListLayout and a confirm button
 * under a LinearLayout root. bind looks up each view in turn and, through the missing helper,
 * throws for the first id it cannot find, naming it. inflate creates the layout and defers to
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.gallarex.say.common.widget.PageListLayout;
import com.hefeizhigang.banai.R;

/**
 * The coupon picker (activity_coupon): the coupon list and the confirm button.
 */
public final class CouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final PageListLayout tataList;

    @NonNull
    public final TextView btnConfirm;

    private CouponBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull PageListLayout tataList, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tataList = tataList;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // Lookups run in this order and stop at the first failure, so a missing title_bar is
        // reported even if later views are also absent.
        id = R.id.title_bar;
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.tata_list;
        PageListLayout tataList = ViewBindings.findChildViewById(rootView, id);
        if (tataList == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_confirm;
        TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm == null) {
            throw missing(rootView, id);
        }
        // Reached only when every lookup succeeded; the cast fails for a root that is not a
        // LinearLayout.
        return new CouponBinding((LinearLayout) rootView, titleBar, tataList, btnConfirm);
    }

    /**
     * Returns the exception rather than throwing it, so each call site is a throw statement and
     * Java treats that branch as ending there. getResourceName supplies the id's full resource
     * name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false; attaching happens only through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
