/*
 * Holds typed references to the activity_authorization_agree views: a BaseTitleBar, a message text
 * and a certification button. bind resolves all three children of the given root before checking
 * any of them, then builds the binding. inflate creates the layout and delegates to bind, and the
 * no-parent overload inflates without attaching.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of AuthorizationAgreeActivity (activity_authorization_agree). */
public final class AuthorizationAgreeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar baseTitleBar;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView btnCertification;

    private AuthorizationAgreeBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar baseTitleBar, @NonNull TextView message, @NonNull TextView btnCertification) {
        this.rootView = rootView;
        this.baseTitleBar = baseTitleBar;
        this.message = message;
        this.btnCertification = btnCertification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthorizationAgreeBinding bind(@NonNull View rootView) {
        BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, R.id.base_title_bar);
        TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
        TextView btnCertification = ViewBindings.findChildViewById(rootView, R.id.btn_certification);
        // Every lookup has already run, so the exception names the layout rather than the specific
        // id that was absent.
        if (baseTitleBar == null || message == null || btnCertification == null) {
            throw new NullPointerException("Missing required view in activity_authorization_agree");
        }
        // rootView must be the layout's LinearLayout root; passing another view type fails on this
        // cast.
        return new AuthorizationAgreeBinding((LinearLayout) rootView, baseTitleBar, message, btnCertification);
    }

    @NonNull
    public static AuthorizationAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, supplies layout params during inflation; attachToParent true with a
        // null parent throws on addView.
        View root = inflater.inflate(R.layout.activity_authorization_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthorizationAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
