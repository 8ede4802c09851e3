/*
 * Holds the eight views of activity_user_detail: a title bar, an avatar image, a nickname text, a
 * FrameLayout detail area, an actions row and three action texts. bind walks the ids in order
 * inside a labelled block, leaving id at the first one not found. It then breaks out to build an
 * exception that names that id; if all are found, it returns the new binding from inside the
 * block. Both inflate overloads delegate to bind after creating the root unattached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of activity_user_detail. */
public final class ActivityUserDetailBinding implements ViewBinding {
    /**
     * Private; getRoot is the only way to reach it, typed as LinearLayout to match the cast in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    /**
     * Typed FrameLayout; its content is not bound here, so views placed in it are reached by other
     * means.
     */
    @NonNull
    public final FrameLayout flDetail;

    @NonNull
    public final LinearLayout layoutActions;

    @NonNull
    public final TextView btnFollow;

    @NonNull
    public final TextView btnGreet;

    @NonNull
    public final TextView btnCall;

    private ActivityUserDetailBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull FrameLayout flDetail, @NonNull LinearLayout layoutActions, @NonNull TextView btnFollow, @NonNull TextView btnGreet, @NonNull TextView btnCall) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.flDetail = flDetail;
        this.layoutActions = layoutActions;
        this.btnFollow = btnFollow;
        this.btnGreet = btnGreet;
        this.btnCall = btnCall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the addView below attaches when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break, it is the id that failed.
        int id;
        // The labelled block lets each failed check jump straight to the shared error path below
        // with a single break.
        missingId: {
            id = R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.fl_detail;
            FrameLayout flDetail = ViewBindings.findChildViewById(rootView, id);
            if (flDetail == null) {
                break missingId;
            }
            id = R.id.layout_actions;
            LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
            if (layoutActions == null) {
                break missingId;
            }
            id = R.id.btn_follow;
            TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }
            id = R.id.btn_greet;
            TextView btnGreet = ViewBindings.findChildViewById(rootView, id);
            if (btnGreet == null) {
                break missingId;
            }
            id = R.id.btn_call;
            TextView btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeed; returning from inside the block is what
            // skips the error path.
            return new ActivityUserDetailBinding((LinearLayout) rootView, titleBar, ivAvatar, tvNickname, flDetail, layoutActions, btnFollow, btnGreet, btnCall);
        }
        // For example, with btn_call absent, id is R.id.btn_call and the message ends with its
        // resource name, id/btn_call after the package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
