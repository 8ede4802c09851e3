/*
 * Binds one item_relation_user row: an avatar image, and nickname, info, sign and follow texts
 * under a LinearLayout root. Both inflate overloads end in bind. bind walks the five ids in order
 * and, on the first one it cannot find, leaves its labelled block and throws naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of item_relation_user. */
public final class ItemRelationUserBinding implements ViewBinding {
    /**
     * Private; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvSign;

    /**
     * Despite its name, the follow control is bound as a TextView. Any TextView subclass at
     * btn_follow still passes the typed lookup.
     */
    @NonNull
    public final TextView btnFollow;

    private ItemRelationUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvInfo, @NonNull TextView tvSign, @NonNull TextView btnFollow) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvInfo = tvInfo;
        this.tvSign = tvSign;
        this.btnFollow = btnFollow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelationUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelationUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the row, not the parent. The row is
        // added by hand only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_relation_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRelationUserBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out with id still holding the id just searched. For example, if
        // tv_info and tv_sign are both absent, the loop stops at tv_info, and the code after the
        // block names tv_info.
        missingId: {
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
            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }
            id = R.id.btn_follow;
            TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }
            // Reached only when all five views were found. rootView must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ItemRelationUserBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvInfo, tvSign, btnFollow);
        }
        // The String reuses the label's name; Java keeps labels in a separate namespace, so the
        // two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
