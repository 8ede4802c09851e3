/*
 * Exposes thirteen views of activity_teller: a FrameLayout root with a title bar, a scroll
 * container, amount and tip texts, a list, a radio group and action texts. bind resolves them one
 * at a time and, through the missing helper, throws as soon as one is absent, naming that view's
 * resource in the message. Only when all are found is the instance built. Both inflate overloads
 * create the root without attaching, optionally add it to the given parent and hand it to bind, so
 * every path shares the same checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/**
 * The withdraw page (activity_teller).
 */
public final class ActivityTellerBinding implements ViewBinding {
    /**
     * Public and also returned by getRoot; its type ties to the cast in bind, which requires the
     * layout root to be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout rlTop;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView exchangeTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView buyTipsTv;

    @NonNull
    public final RadioGroup rgTeller;

    @NonNull
    public final TextView chooseOther;

    @NonNull
    public final TextView ivMoreBank;

    @NonNull
    public final TextView tvTellerTips;

    @NonNull
    public final TextView btnWithdraw;

    private ActivityTellerBinding(@NonNull FrameLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull NestedScrollView scrollView, @NonNull LinearLayout rlTop, @NonNull TextView tvAmount, @NonNull TextView exchangeTv, @NonNull RecyclerView recyclerView, @NonNull TextView buyTipsTv, @NonNull RadioGroup rgTeller, @NonNull TextView chooseOther, @NonNull TextView ivMoreBank, @NonNull TextView tvTellerTips, @NonNull TextView btnWithdraw) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.scrollView = scrollView;
        this.rlTop = rlTop;
        this.tvAmount = tvAmount;
        this.exchangeTv = exchangeTv;
        this.recyclerView = recyclerView;
        this.buyTipsTv = buyTipsTv;
        this.rgTeller = rgTeller;
        this.chooseOther = chooseOther;
        this.ivMoreBank = ivMoreBank;
        this.tvTellerTips = tvTellerTips;
        this.btnWithdraw = btnWithdraw;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTellerBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // id is reassigned before every lookup so missing always receives the id that just failed;
        // when several views are absent, the order of these blocks decides which one is reported.
        id = R.id.title_bar;
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            // missing returns the exception instead of throwing it, so the throw stays visible
            // here and the compiler knows this path ends.
            throw missing(rootView, id);
        }
        id = R.id.scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw missing(rootView, id);
        }
        id = R.id.rl_top;
        // findChildViewById casts to the target type without checking, so a view of another type
        // under rl_top makes this assignment throw ClassCastException rather than yield null.
        LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
        if (rlTop == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_amount;
        TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvAmount == null) {
            throw missing(rootView, id);
        }
        id = R.id.exchange_tv;
        TextView exchangeTv = ViewBindings.findChildViewById(rootView, id);
        if (exchangeTv == null) {
            throw missing(rootView, id);
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.buy_tips_tv;
        TextView buyTipsTv = ViewBindings.findChildViewById(rootView, id);
        if (buyTipsTv == null) {
            throw missing(rootView, id);
        }
        id = R.id.rg_teller;
        RadioGroup rgTeller = ViewBindings.findChildViewById(rootView, id);
        if (rgTeller == null) {
            throw missing(rootView, id);
        }
        id = R.id.choose_other;
        TextView chooseOther = ViewBindings.findChildViewById(rootView, id);
        if (chooseOther == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_more_bank;
        TextView ivMoreBank = ViewBindings.findChildViewById(rootView, id);
        if (ivMoreBank == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_teller_tips;
        TextView tvTellerTips = ViewBindings.findChildViewById(rootView, id);
        if (tvTellerTips == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_withdraw;
        TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
        if (btnWithdraw == null) {
            throw missing(rootView, id);
        }
        // Reached only when all twelve lookups found a view; many parameters share the TextView
        // type, so a swapped argument here would still compile and must be matched to the
        // constructor order by hand.
        return new ActivityTellerBinding((FrameLayout) rootView, titleBar, scrollView, rlTop, tvAmount, exchangeTv, recyclerView, buyTipsTv, rgTeller, chooseOther, ivMoreBank, tvTellerTips, btnWithdraw);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Turns the numeric id into its package:type/entry name; for example, a missing
        // btn_withdraw yields a message ending with id/btn_withdraw.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here; attaching, if asked, is done by the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_teller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTellerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and its XML layout params are not
        // applied.
        return inflate(inflater, null, false);
    }
}
