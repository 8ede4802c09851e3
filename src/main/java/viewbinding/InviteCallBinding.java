package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * A call invitation from another user (dialog_invite_call).
 */
public final class InviteCallBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LayoutInviteAvatarBinding avatarView;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnCallType;

    private InviteCallBinding(@NonNull FrameLayout rootView, @NonNull LayoutInviteAvatarBinding avatarView,
            @NonNull TextView tvNickname, @NonNull TextView tvTitle, @NonNull TextView tvContent,
            @NonNull TextView btnCancel, @NonNull TextView btnCallType) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnCancel = btnCancel;
        this.btnCallType = btnCallType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteCallBinding bind(@NonNull View rootView) {
        View avatarView = ViewBindings.findChildViewById(rootView, R.id.avatar_view);
        TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        TextView btnCallType = ViewBindings.findChildViewById(rootView, R.id.btn_call_type);
        if (avatarView == null || tvNickname == null || tvTitle == null || tvContent == null || btnCancel == null
                || btnCallType == null) {
            throw new NullPointerException("Missing required view in dialog_invite_call");
        }
        return new InviteCallBinding((FrameLayout) rootView, LayoutInviteAvatarBinding.bind(avatarView), tvNickname,
                tvTitle, tvContent, btnCancel, btnCallType);
    }
}
