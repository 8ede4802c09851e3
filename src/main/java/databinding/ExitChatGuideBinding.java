/*
 * Wraps the exit-chat guide dialog's views: an avatar image, three texts and two action views kept
 * as plain View. bind finds all six with findViewById and fails as a whole if any one is absent.
 * inflate loads dialog_exit_chat_guide and passes the root to bind.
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
import com.hefeizhigang.banai.R;

/** The views of dialog_exit_chat_guide (ExitChatGuideDialog). */
public final class ExitChatGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvGender;
    /**
     * This is typed as View, so any view type under btn_confirm binds. Callers get no TextView
     * methods without a cast.
     */
    @NonNull
    public final View btnConfirm;
    @NonNull
    public final View btnProfile;

    private ExitChatGuideBinding(LinearLayout rootView, ImageView ivAvatar, TextView tvNickname, TextView tvInfo, TextView tvGender, View btnConfirm, View btnProfile) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvInfo = tvInfo;
        this.tvGender = tvGender;
        this.btnConfirm = btnConfirm;
        this.btnProfile = btnProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitChatGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitChatGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit_chat_guide, parent, false);
        // The inflater never attaches the root, so attachToParent true needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ExitChatGuideBinding bind(@NonNull View rootView) {
        // findViewById also matches rootView itself if the root carries the requested id. Each
        // result is cast to the type of the variable it is assigned to.
        ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
        TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
        TextView tvInfo = rootView.findViewById(R.id.tv_info);
        TextView tvGender = rootView.findViewById(R.id.tv_gender);
        View btnConfirm = rootView.findViewById(R.id.btn_confirm);
        View btnProfile = rootView.findViewById(R.id.btn_profile);
        // All lookups run before one combined check, so the message cannot say which view is
        // missing; it only names the layout.
        if (ivAvatar == null || tvNickname == null || tvInfo == null || tvGender == null || btnConfirm == null || btnProfile == null) {
            throw new NullPointerException("Missing required view in dialog_exit_chat_guide");
        }
        // The cast requires a LinearLayout root; any other root type fails with
        // ClassCastException.
        return new ExitChatGuideBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvInfo, tvGender, btnConfirm, btnProfile);
    }
}
