/*
 * Binds the bound bank cards layout to typed fields: its title bar and the bank card list. bind
 * checks each view right after its lookup and throws, through missing, an exception that names the
 * absent id. inflate creates the layout, optionally adds it to the parent, then binds it, and the
 * one-argument form uses no parent.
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
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/**
 * The bound bank cards page (activity_bind_ali).
 */
public final class BindAliBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final RecyclerView rvBank;

    /**
     * Private, so a binding is only made by bind once both views exist.
     */
    private BindAliBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull RecyclerView rvBank) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rvBank = rvBank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindAliBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // The shared id variable tracks the current lookup so that missing can name it.
        id = R.id.title_bar;
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_bank;
        RecyclerView rvBank = ViewBindings.findChildViewById(rootView, id);
        if (rvBank == null) {
            throw missing(rootView, id);
        }
        // The layout's root must be a LinearLayout; any other type throws a ClassCastException
        // here.
        return new BindAliBinding((LinearLayout) rootView, titleBar, rvBank);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The resource name gives the message a readable package:type/name instead of a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BindAliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with the parent for layout params, but never attached by the inflater itself.
        View root = inflater.inflate(R.layout.activity_bind_ali, parent, false);
        // A true flag needs a non-null parent; the root is added first and bound afterwards.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindAliBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the view is detached and gets no container
        // layout params.
        return inflate(inflater, null, false);
    }
}
