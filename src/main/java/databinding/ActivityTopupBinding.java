/*
 * Resolves the eight views of activity_topup into final fields: the title bar, a balance text, a
 * LinearLayout for goods, a radio group for pay type, and coupon, order-state and pay texts. bind
 * checks each id in turn and, through missing, throws on the first absent one with its resource
 * name in the message. The inflate overloads only create and optionally attach the root before
 * calling bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/**
 * The top-up page (activity_topup): products, pay platforms, coupon, order state and pay button.
 */
public final class ActivityTopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView tvBalance;

    /**
     * A container LinearLayout; bind only finds it, so any children it holds come from the layout
     * or from calling code.
     */
    @NonNull
    public final LinearLayout llGoods;

    @NonNull
    public final RadioGroup rgPayType;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvOrderState;

    @NonNull
    public final TextView tvPay;

    private ActivityTopupBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull TextView tvBalance, @NonNull LinearLayout llGoods, @NonNull RadioGroup rgPayType, @NonNull TextView tvCoupon, @NonNull TextView tvOrderState, @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvBalance = tvBalance;
        this.llGoods = llGoods;
        this.rgPayType = rgPayType;
        this.tvCoupon = tvCoupon;
        this.tvOrderState = tvOrderState;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopupBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // Lookups run in field order; when several views are missing, the first one in this order
        // is the one reported.
        id = R.id.title_bar;
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            // missing builds and returns the exception; throwing it here lets the compiler see
            // that this path ends.
            throw missing(rootView, id);
        }
        id = R.id.tv_balance;
        TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
        if (tvBalance == null) {
            throw missing(rootView, id);
        }
        id = R.id.ll_goods;
        LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
        if (llGoods == null) {
            throw missing(rootView, id);
        }
        id = R.id.rg_pay_type;
        RadioGroup rgPayType = ViewBindings.findChildViewById(rootView, id);
        if (rgPayType == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_coupon;
        TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
        if (tvCoupon == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_order_state;
        TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderState == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_pay;
        TextView tvPay = ViewBindings.findChildViewById(rootView, id);
        if (tvPay == null) {
            throw missing(rootView, id);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ActivityTopupBinding((LinearLayout) rootView, titleBar, tvBalance, llGoods, rgPayType, tvCoupon, tvOrderState, tvPay);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Resolves the id to its full resource name; for example, a missing tv_pay gives a name
        // ending in id/tv_pay.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the addView below does the attaching; parent must be non-null
        // if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_topup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root comes back unattached.
        return inflate(inflater, null, false);
    }
}
