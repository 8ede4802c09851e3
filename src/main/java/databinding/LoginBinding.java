/*
 * Binds the login cover: welcome and support texts, several login entry texts, an agree check box,
 * two mode views and the protocol text, all under a LinearLayout root. Both inflate overloads
 * inflate login and hand the root to bind, which runs all ten lookups and then one combined null
 * check. The binding gives direct references so the screen can, for example, read cbAgree before
 * acting on a login tap and set the protocol text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of the login cover (login): the login buttons, the agree box with the protocol text and the support link. */
public final class LoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Field name keeps the capital KF, while its id is tv_kf.
     */
    @NonNull
    public final TextView tvKF;

    @NonNull
    public final TextView loginHonorTv;

    @NonNull
    public final TextView loginOneKeyTv;

    @NonNull
    public final TextView loginWechatTv;

    @NonNull
    public final TextView loginHonorTipsTv;

    /**
     * The only non-TextView child here; callers read its checked state through this field.
     */
    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final TextView loginModeOneView;

    @NonNull
    public final TextView loginModeThreeView;

    @NonNull
    public final TextView protocolTv;

    /**
     * Ten positional parameters, nine of them TextView, so a swapped pair in the call from bind
     * compiles but silently gives fields the wrong views.
     */
    private LoginBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWelcome, @NonNull TextView tvKF,
            @NonNull TextView loginHonorTv, @NonNull TextView loginOneKeyTv, @NonNull TextView loginWechatTv,
            @NonNull TextView loginHonorTipsTv, @NonNull CheckBox cbAgree, @NonNull TextView loginModeOneView,
            @NonNull TextView loginModeThreeView, @NonNull TextView protocolTv) {
        this.rootView = rootView;
        this.tvWelcome = tvWelcome;
        this.tvKF = tvKF;
        this.loginHonorTv = loginHonorTv;
        this.loginOneKeyTv = loginOneKeyTv;
        this.loginWechatTv = loginWechatTv;
        this.loginHonorTipsTv = loginHonorTipsTv;
        this.cbAgree = cbAgree;
        this.loginModeOneView = loginModeOneView;
        this.loginModeThreeView = loginModeThreeView;
        this.protocolTv = protocolTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // All ten lookups run first and only the children of rootView are searched, so an id
        // placed on the root itself is not found.
        TextView tvWelcome = ViewBindings.findChildViewById(rootView, R.id.tv_welcome);
        TextView tvKF = ViewBindings.findChildViewById(rootView, R.id.tv_kf);
        TextView loginHonorTv = ViewBindings.findChildViewById(rootView, R.id.login_honor_tv);
        TextView loginOneKeyTv = ViewBindings.findChildViewById(rootView, R.id.login_one_key_tv);
        TextView loginWechatTv = ViewBindings.findChildViewById(rootView, R.id.login_wechat_tv);
        TextView loginHonorTipsTv = ViewBindings.findChildViewById(rootView, R.id.login_honor_tips_tv);
        CheckBox cbAgree = ViewBindings.findChildViewById(rootView, R.id.cb_agree);
        TextView loginModeOneView = ViewBindings.findChildViewById(rootView, R.id.login_mode_one_view);
        TextView loginModeThreeView = ViewBindings.findChildViewById(rootView, R.id.login_mode_three_view);
        TextView protocolTv = ViewBindings.findChildViewById(rootView, R.id.protocol_tv);
        // One combined check: any single null fails the whole bind, and the message says only that
        // a view in login is missing, not which.
        if (tvWelcome == null || tvKF == null || loginHonorTv == null || loginOneKeyTv == null || loginWechatTv == null
                || loginHonorTipsTv == null || cbAgree == null || loginModeOneView == null || loginModeThreeView == null
                || protocolTv == null) {
            throw new NullPointerException("Missing required view in login");
        }
        // Argument order here must match the constructor's parameter order one for one, since the
        // types do not catch a mix-up.
        return new LoginBinding((LinearLayout) rootView, tvWelcome, tvKF, loginHonorTv, loginOneKeyTv, loginWechatTv,
                loginHonorTipsTv, cbAgree, loginModeOneView, loginModeThreeView, protocolTv);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false at inflation, so the parent only supplies layout parameters; the addView
        // below attaches and needs a non-null parent.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent layout parameters and stays detached until added.
        return inflate(inflater, null, false);
    }
}
