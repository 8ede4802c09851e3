/*
 * Binds the publish layout activity_life_post to typed view references. inflate parses the layout
 * and hands the tree to bind. bind looks up nine required children in a fixed order, stops at the
 * first one missing, and stores them with the ConstraintLayout root in one immutable holder. The
 * missing helper builds the failure exception, and bind throws it at each check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/**
 * The publish page (activity_life_post).
 */
public final class ActivityLifePostBinding implements ViewBinding {
    /**
     * This field is public, so callers may read it directly as well as through getRoot; both give
     * the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final RecyclerView rvPics;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView btnPublish;

    @NonNull
    public final ImageView ivDeleteTag;

    @NonNull
    public final TextView btnAddTag;

    /**
     * This is a ConstraintLayout Group, whose visibility setting is applied to every view it
     * references, so one call changes them together.
     */
    @NonNull
    public final Group groupTag;

    private ActivityLifePostBinding(@NonNull ConstraintLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull EditText etContent, @NonNull RecyclerView rvPics, @NonNull TextView tvCount, @NonNull TextView tvTag, @NonNull TextView btnPublish, @NonNull ImageView ivDeleteTag, @NonNull TextView btnAddTag, @NonNull Group groupTag) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etContent = etContent;
        this.rvPics = rvPics;
        this.tvCount = tvCount;
        this.tvTag = tvTag;
        this.btnPublish = btnPublish;
        this.ivDeleteTag = ivDeleteTag;
        this.btnAddTag = btnAddTag;
        this.groupTag = groupTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLifePostBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the same value is both searched for and, on
        // failure, named in the exception.
        int id;
        id = R.id.title_bar;
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            // missing only builds the exception; throwing it here ends bind at the first absent
            // view, so later ids are not looked up. For example, if rv_pics is absent, title_bar
            // and et_content pass and the message names rv_pics.
            throw missing(rootView, id);
        }
        id = R.id.et_content;
        EditText etContent = ViewBindings.findChildViewById(rootView, id);
        if (etContent == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_pics;
        RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
        if (rvPics == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_count;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_tag;
        TextView tvTag = ViewBindings.findChildViewById(rootView, id);
        if (tvTag == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_publish;
        TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
        if (btnPublish == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_delete_tag;
        ImageView ivDeleteTag = ViewBindings.findChildViewById(rootView, id);
        if (ivDeleteTag == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_add_tag;
        TextView btnAddTag = ViewBindings.findChildViewById(rootView, id);
        if (btnAddTag == null) {
            throw missing(rootView, id);
        }
        id = R.id.group_tag;
        Group groupTag = ViewBindings.findChildViewById(rootView, id);
        if (groupTag == null) {
            throw missing(rootView, id);
        }
        // The cast requires the bound tree's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return new ActivityLifePostBinding((ConstraintLayout) rootView, titleBar, etContent, rvPics, tvCount, tvTag, btnPublish, ivDeleteTag, btnAddTag, groupTag);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The helper returns rather than throws, so each call site uses throw and ends bind right
        // there, and no later line sees a null view. The id is turned into its resource name so
        // the message identifies the view.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityLifePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, while attaching is done manually below.
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_life_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLifePostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must add getRoot to a window or container
        // itself.
        return inflate(inflater, null, false);
    }
}
