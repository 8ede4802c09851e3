package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The inviter's portrait in the call invitation (layout_invite_avatar).
 */
public final class LayoutInviteAvatarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView portraitIv;

    private LayoutInviteAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView portraitIv) {
        this.rootView = rootView;
        this.portraitIv = portraitIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInviteAvatarBinding bind(@NonNull View rootView) {
        ImageView portraitIv = ViewBindings.findChildViewById(rootView, R.id.portrait_iv);
        if (portraitIv == null) {
            throw new NullPointerException("Missing required view in layout_invite_avatar");
        }
        return new LayoutInviteAvatarBinding((FrameLayout) rootView, portraitIv);
    }
}
