/*
 * Binds one item_home_user row: avatar, online indicator, nickname, info, signature and greet
 * button under a LinearLayout root. inflate builds the tree and passes it to bind, which checks
 * the six ids one by one inside a labeled block. The first missing one breaks out with its id kept
 * in id. The code after the block then throws a NullPointerException carrying that id's resource
 * name.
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

/** The views of item_home_user. */
public final class ItemHomeUserBinding implements ViewBinding {
    /**
     * Private, reachable only via getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * Typed as plain View, so any widget with this id passes the lookup.
     */
    @NonNull
    public final View viewOnline;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvSign;

    /**
     * Declared as TextView, so the lookup accepts a TextView or any subclass of it, such as
     * Button.
     */
    @NonNull
    public final TextView btnGreet;

    private ItemHomeUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull View viewOnline, @NonNull TextView tvNickname, @NonNull TextView tvInfo, @NonNull TextView tvSign, @NonNull TextView btnGreet) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.viewOnline = viewOnline;
        this.tvNickname = tvNickname;
        this.tvInfo = tvInfo;
        this.tvSign = tvSign;
        this.btnGreet = btnGreet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params; attaching happens afterwards through addView, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_home_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            // Breaking here skips the remaining lookups, so only iv_avatar is named even if later
            // ids are also absent.
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.view_online;
            View viewOnline = ViewBindings.findChildViewById(rootView, id);
            if (viewOnline == null) {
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
            id = R.id.btn_greet;
            TextView btnGreet = ViewBindings.findChildViewById(rootView, id);
            if (btnGreet == null) {
                break missingId;
            }
            // All six were found; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ItemHomeUserBinding((LinearLayout) rootView, ivAvatar, viewOnline, tvNickname, tvInfo, tvSign, btnGreet);
        }
        // id holds the failed lookup's id here; getResourceName maps it to package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
