/*
 * Binds activity_relation to typed references: a BaseTitleBar, three TextViews and a FrameLayout
 * under a LinearLayout root. inflate parses the layout and hands the tree to bind. bind checks
 * each required child in order, stops at the first absent one, and returns one immutable holder.
 * The rootView field is private and reachable only through getRoot.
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
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of activity_relation. */
public final class ActivityRelationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView tabFriends;

    @NonNull
    public final TextView tabFollow;

    @NonNull
    public final TextView tabFans;

    @NonNull
    public final FrameLayout flRelation;

    private ActivityRelationBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull TextView tabFriends, @NonNull TextView tabFollow, @NonNull TextView tabFans, @NonNull FrameLayout flRelation) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tabFriends = tabFriends;
        this.tabFollow = tabFollow;
        this.tabFans = tabFans;
        this.flRelation = flRelation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root. Attaching is manual below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_relation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRelationBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so breaking out leaves it on the first missing view. For
        // example, if tab_follow is absent, title_bar and tab_friends pass, tab_fans and
        // fl_relation are not searched, and the message names tab_follow.
        missingId: {
            id = R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tab_friends;
            TextView tabFriends = ViewBindings.findChildViewById(rootView, id);
            if (tabFriends == null) {
                break missingId;
            }
            id = R.id.tab_follow;
            TextView tabFollow = ViewBindings.findChildViewById(rootView, id);
            if (tabFollow == null) {
                break missingId;
            }
            id = R.id.tab_fans;
            TextView tabFans = ViewBindings.findChildViewById(rootView, id);
            if (tabFans == null) {
                break missingId;
            }
            id = R.id.fl_relation;
            FrameLayout flRelation = ViewBindings.findChildViewById(rootView, id);
            if (flRelation == null) {
                break missingId;
            }
            // The cast requires the bound tree's root to be a LinearLayout; another type throws
            // ClassCastException.
            return new ActivityRelationBinding((LinearLayout) rootView, titleBar, tabFriends, tabFollow, tabFans, flRelation);
        }
        // This is reached only after a failed lookup. getResourceName turns id into its full
        // resource name, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
