/*
 * Wraps the exchange page's views under a FrameLayout root: a BaseTitleBar, a NestedScrollView, a
 * header LinearLayout, a money text, a RecyclerView and the exchange text button. inflate loads
 * activity_exchange and calls bind. bind looks up the six children in order and throws for the
 * first one that is absent, so the private constructor only ever gets non-null views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * The exchange page (activity_exchange): balance, products and the exchange button.
 */
public final class ExchangeBinding implements ViewBinding {
    /**
     * This field is public as well as returned by getRoot. bind fills it by casting the given view
     * to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout rlHeader;

    @NonNull
    public final TextView money;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnExchange;

    private ExchangeBinding(@NonNull FrameLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull NestedScrollView scrollView, @NonNull LinearLayout rlHeader, @NonNull TextView money, @NonNull RecyclerView recyclerView, @NonNull TextView btnExchange) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.scrollView = scrollView;
        this.rlHeader = rlHeader;
        this.money = money;
        this.recyclerView = recyclerView;
        this.btnExchange = btnExchange;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.title_bar;
        // The title bar is looked up like any other view. Assigning the generic result needs the
        // view under title_bar to really be a BaseTitleBar, or a ClassCastException follows.
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            // Each check throws the exception built by missing, which ends bind at the first
            // absent view. For example, if money and btn_exchange are both absent, only money is
            // named.
            throw missing(rootView, id);
        }
        id = R.id.scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw missing(rootView, id);
        }
        id = R.id.rl_header;
        LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
        if (rlHeader == null) {
            throw missing(rootView, id);
        }
        id = R.id.money;
        TextView money = ViewBindings.findChildViewById(rootView, id);
        if (money == null) {
            throw missing(rootView, id);
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_exchange;
        TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
        if (btnExchange == null) {
            throw missing(rootView, id);
        }
        return new ExchangeBinding((FrameLayout) rootView, titleBar, scrollView, rlHeader, money, recyclerView, btnExchange);
    }

    /**
     * Returns the exception instead of throwing it, so every check can be written as throw
     * missing(...). getResourceName turns the int id into a readable name.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root. When attachToParent is true the root is added to
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout-parameter attributes on the layout's root element are not
        // applied.
        return inflate(inflater, null, false);
    }
}
