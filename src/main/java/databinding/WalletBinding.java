/*
 * Binds the activity_wallet layout: a ConstraintLayout root with a title bar, five text views, a
 * content Group and an included no-network layout. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves each id in order and throws at the first one absent, using
 * missing to build the exception. The included layout becomes a nested LayoutNoNetworkBinding
 * built from the view found under its include id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/**
 * The wallet page (activity_wallet): balance, diamonds, today's income, top-up and withdraw.
 */
public final class WalletBinding implements ViewBinding {
    /**
     * Public, and also returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final TextView tvDayGold;

    @NonNull
    public final TextView tvTopUp;

    @NonNull
    public final TextView tvWithdraw;

    /**
     * A ConstraintLayout Group, a helper that sets the visibility of the views it references
     * together.
     */
    @NonNull
    public final Group groupContent;

    /**
     * Holds the included layout's own binding rather than a raw view.
     */
    @NonNull
    public final LayoutNoNetworkBinding noNetworkLayout;

    private WalletBinding(@NonNull ConstraintLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull TextView tvAmount, @NonNull TextView tvDiamond, @NonNull TextView tvDayGold, @NonNull TextView tvTopUp, @NonNull TextView tvWithdraw, @NonNull Group groupContent, @NonNull LayoutNoNetworkBinding noNetworkLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvAmount = tvAmount;
        this.tvDiamond = tvDiamond;
        this.tvDayGold = tvDayGold;
        this.tvTopUp = tvTopUp;
        this.tvWithdraw = tvWithdraw;
        this.groupContent = groupContent;
        this.noNetworkLayout = noNetworkLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // Lookups run in field order, and each one checks its result before the next starts; the
        // first missing id is the one reported.
        id = R.id.title_bar;
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_amount;
        TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvAmount == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_diamond;
        TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
        if (tvDiamond == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_day_gold;
        TextView tvDayGold = ViewBindings.findChildViewById(rootView, id);
        if (tvDayGold == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_top_up;
        TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
        if (tvTopUp == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_withdraw;
        TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
        if (tvWithdraw == null) {
            throw missing(rootView, id);
        }
        id = R.id.group_content;
        Group groupContent = ViewBindings.findChildViewById(rootView, id);
        if (groupContent == null) {
            throw missing(rootView, id);
        }
        id = R.id.no_network_layout;
        // The include is found by its id on the include tag, giving the root view of the included
        // layout.
        View noNetworkLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (noNetworkLayoutView == null) {
            throw missing(rootView, id);
        }
        // The included view is passed to LayoutNoNetworkBinding.bind, so that layout's children
        // are resolved inside its own subtree.
        LayoutNoNetworkBinding noNetworkLayout = LayoutNoNetworkBinding.bind(noNetworkLayoutView);
        // Reached only after all eight lookups succeed; the root must be a ConstraintLayout for
        // the cast.
        return new WalletBinding((ConstraintLayout) rootView, titleBar, tvAmount, tvDiamond, tvDayGold, tvTopUp, tvWithdraw, groupContent, noNetworkLayout);
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw and the stack
     * trace points into bind.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below and needs a non-null
        // parent when requested.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
