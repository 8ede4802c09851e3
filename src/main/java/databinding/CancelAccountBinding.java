/*
 * Holds typed references to activity_cancel_account: a title bar, a notice text, a CheckBox, a
 * protocol text and a send-code button under a LinearLayout root. bind performs all five lookups
 * among the root's descendants and throws if any is absent; otherwise it builds a holder whose
 * fields never change. inflate creates the layout and delegates to bind.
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
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of CancelAccountActivity (activity_cancel_account). */
public final class CancelAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final TextView protocolTv;

    @NonNull
    public final TextView sendCodeButton;

    private CancelAccountBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull TextView noticeText, @NonNull CheckBox agreeCheckBox, @NonNull TextView protocolTv, @NonNull TextView sendCodeButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.noticeText = noticeText;
        this.agreeCheckBox = agreeCheckBox;
        this.protocolTv = protocolTv;
        this.sendCodeButton = sendCodeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelAccountBinding bind(@NonNull View rootView) {
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        TextView noticeText = ViewBindings.findChildViewById(rootView, R.id.notice_text);
        CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, R.id.agree_check_box);
        TextView protocolTv = ViewBindings.findChildViewById(rootView, R.id.protocol_tv);
        TextView sendCodeButton = ViewBindings.findChildViewById(rootView, R.id.send_code_button);
        // One check follows all five lookups, so a missing view yields a message that names only
        // the layout; the specific absent id has to be found by checking the layout resource.
        if (titleBar == null || noticeText == null || agreeCheckBox == null || protocolTv == null || sendCodeButton == null) {
            throw new NullPointerException("Missing required view in activity_cancel_account");
        }
        // Casting to LinearLayout assumes that root type; a different root throws
        // ClassCastException.
        return new CancelAccountBinding((LinearLayout) rootView, titleBar, noticeText, agreeCheckBox, protocolTv, sendCodeButton);
    }

    @NonNull
    public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so parent can supply layout params without attaching;
        // the addView below attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root has no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }
}
