/*
 * Binds activity_phone_login to typed references: a BaseTitleBar, two EditTexts, a
 * CountDownTextView, two TextViews and a CheckBox under a ConstraintLayout root. inflate parses
 * the layout and hands the tree to bind. bind performs all seven lookups first, checks them
 * together and returns one immutable holder. rootView is public and is also what getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.gallarex.say.login.widget.CountDownTextView;
import com.hefeizhigang.banai.R;

/** The views of the phone login page (activity_phone_login). */
public final class ActivityPhoneLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final CountDownTextView tvSend;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final CheckBox cbChecked;

    @NonNull
    public final TextView protocolTv;

    private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull BaseTitleBar titleBar,
            @NonNull EditText phoneEdit, @NonNull EditText codeEdit, @NonNull CountDownTextView tvSend,
            @NonNull TextView tvLogin, @NonNull CheckBox cbChecked, @NonNull TextView protocolTv) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.tvSend = tvSend;
        this.tvLogin = tvLogin;
        this.cbChecked = cbChecked;
        this.protocolTv = protocolTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
        // Every lookup runs before any check, so a missing view does not stop the ones after it.
        // In exchange, the error cannot say which id failed.
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        EditText phoneEdit = ViewBindings.findChildViewById(rootView, R.id.phone_edit);
        EditText codeEdit = ViewBindings.findChildViewById(rootView, R.id.code_edit);
        CountDownTextView tvSend = ViewBindings.findChildViewById(rootView, R.id.tv_send);
        TextView tvLogin = ViewBindings.findChildViewById(rootView, R.id.tv_login);
        CheckBox cbChecked = ViewBindings.findChildViewById(rootView, R.id.cb_checked);
        TextView protocolTv = ViewBindings.findChildViewById(rootView, R.id.protocol_tv);
        // One missing view is enough to fail. For example, with cb_checked absent and the other
        // six present, bind still throws, with the same message as for any other absent view.
        if (titleBar == null || phoneEdit == null || codeEdit == null || tvSend == null || tvLogin == null
                || cbChecked == null || protocolTv == null) {
            throw new NullPointerException("Missing required view in activity_phone_login");
        }
        // The cast requires the tree's root to be a ConstraintLayout, or ClassCastException is
        // thrown.
        return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, titleBar, phoneEdit, codeEdit, tvSend, tvLogin,
                cbChecked, protocolTv);
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies the root's layout params. Attaching is manual below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // This returns a detached tree that the caller must add to a container itself.
        return inflate(inflater, null, false);
    }
}
