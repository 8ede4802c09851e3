/*
 * Binds the activity_home layout to typed view references. inflate parses the layout and passes
 * the new tree to bind. bind looks up six required children by id and stores them, with the
 * LinearLayout root, in one immutable holder. bind can also be called on its own for a tree
 * inflated elsewhere, as long as that tree's root is a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of activity_home. */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final TextView tabHome;

    @NonNull
    public final TextView tabLife;

    @NonNull
    public final TextView tabMessage;

    @NonNull
    public final TextView tvUnread;

    @NonNull
    public final TextView tabMine;

    private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer, @NonNull TextView tabHome, @NonNull TextView tabLife, @NonNull TextView tabMessage, @NonNull TextView tvUnread, @NonNull TextView tabMine) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.tabHome = tabHome;
        this.tabLife = tabLife;
        this.tabMessage = tabMessage;
        this.tvUnread = tvUnread;
        this.tabMine = tabMine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the result is detached, so the caller must place getRoot into a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the root gets layout params built for it. Attaching is
        // done by hand just below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so breaking out of this block leaves it on the
        // first missing view. For example, if tab_life is absent, the two earlier lookups pass,
        // the later ones are never run, and the error names tab_life.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }
            id = R.id.tab_home;
            TextView tabHome = ViewBindings.findChildViewById(rootView, id);
            if (tabHome == null) {
                break missingId;
            }
            id = R.id.tab_life;
            TextView tabLife = ViewBindings.findChildViewById(rootView, id);
            if (tabLife == null) {
                break missingId;
            }
            id = R.id.tab_message;
            TextView tabMessage = ViewBindings.findChildViewById(rootView, id);
            if (tabMessage == null) {
                break missingId;
            }
            id = R.id.tv_unread;
            TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }
            id = R.id.tab_mine;
            TextView tabMine = ViewBindings.findChildViewById(rootView, id);
            if (tabMine == null) {
                break missingId;
            }
            // The cast needs the bound tree's root to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityHomeBinding((LinearLayout) rootView, flContainer, tabHome, tabLife, tabMessage, tvUnread, tabMine);
        }
        // This is reached only when a lookup failed. getResourceName turns the integer id into its
        // full resource name, so the message names the absent view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
