/*
 * Keeps typed references to the thirteen child views of one inflated level screen, so callers do
 * not look them up again. inflate builds the view tree and hands its root to bind. bind finds
 * every child by id, rejects the tree if any is absent, and only then calls the private
 * constructor. getRoot returns the scroll container. The fields are final and set once, so an
 * instance points at the same views for its whole life.
 */
package xk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of CharmLevelFragment (fragment_level). */
public final class CharmLevelBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts the given root to it; a root of another type
     * throws ClassCastException, but only after every view check has passed.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Declared as plain View, like llCharmWhat, llUp and llShow, so only View methods are
     * available on it without a cast.
     */
    @NonNull
    public final View llRoot;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvCurrentLevel;

    @NonNull
    public final TextView tvCharmValue;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvNextLevelTitle;

    @NonNull
    public final TextView tvNextLevelExp;

    @NonNull
    public final View llCharmWhat;

    @NonNull
    public final TextView tvCharmExplain;

    @NonNull
    public final View llUp;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View llShow;

    @NonNull
    public final RecyclerView rvPic;

    private CharmLevelBinding(@NonNull NestedScrollView rootView, @NonNull View llRoot, @NonNull ImageView ivHead, @NonNull TextView tvCurrentLevel, @NonNull TextView tvCharmValue, @NonNull ProgressBar progressBar, @NonNull TextView tvNextLevelTitle, @NonNull TextView tvNextLevelExp, @NonNull View llCharmWhat, @NonNull TextView tvCharmExplain, @NonNull View llUp, @NonNull RecyclerView rv, @NonNull View llShow, @NonNull RecyclerView rvPic) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.ivHead = ivHead;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvCharmValue = tvCharmValue;
        this.progressBar = progressBar;
        this.tvNextLevelTitle = tvNextLevelTitle;
        this.tvNextLevelExp = tvNextLevelExp;
        this.llCharmWhat = llCharmWhat;
        this.tvCharmExplain = tvCharmExplain;
        this.llUp = llUp;
        this.rv = rv;
        this.llShow = llShow;
        this.rvPic = rvPic;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CharmLevelBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById walks rootView's direct children and searches each
        // subtree, so the root's own id is never matched and a root that is not a ViewGroup yields
        // null for every lookup; with duplicate ids the first match in child order wins.
        View llRoot = ViewBindings.findChildViewById(rootView, R.id.ll_root);
        ImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
        TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, R.id.tv_current_level);
        TextView tvCharmValue = ViewBindings.findChildViewById(rootView, R.id.tv_charm_value);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        TextView tvNextLevelTitle = ViewBindings.findChildViewById(rootView, R.id.tv_next_level_title);
        TextView tvNextLevelExp = ViewBindings.findChildViewById(rootView, R.id.tv_next_level_exp);
        View llCharmWhat = ViewBindings.findChildViewById(rootView, R.id.ll_charm_what);
        TextView tvCharmExplain = ViewBindings.findChildViewById(rootView, R.id.tv_charm_explain);
        View llUp = ViewBindings.findChildViewById(rootView, R.id.ll_up);
        RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
        View llShow = ViewBindings.findChildViewById(rootView, R.id.ll_show);
        RecyclerView rvPic = ViewBindings.findChildViewById(rootView, R.id.rv_pic);
        // All thirteen lookups run before this single check, so the message names only the layout
        // and not which id was absent.
        if (llRoot == null || ivHead == null || tvCurrentLevel == null || tvCharmValue == null || progressBar == null || tvNextLevelTitle == null || tvNextLevelExp == null || llCharmWhat == null || tvCharmExplain == null || llUp == null || rv == null || llShow == null || rvPic == null) {
            throw new NullPointerException("Missing required view in fragment_level");
        }
        return new CharmLevelBinding((NestedScrollView) rootView, llRoot, ivHead, tvCurrentLevel, tvCharmValue, progressBar, tvNextLevelTitle, tvNextLevelExp, llCharmWhat, tvCharmExplain, llUp, rv, llShow, rvPic);
    }

    @NonNull
    public static CharmLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from its layout
        // attributes, while false keeps it detached so the addView below is the only attach;
        // parent must be non-null when attachToParent is true or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater makes no layout params for the root, so its layout size
        // attributes are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }
}
