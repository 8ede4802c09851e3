/*
 * Holds typed references to activity_authorization_result: a result text and a done button. The
 * LinearLayout root is exposed both as a public field and through getRoot. bind finds both
 * children and fails if either is missing; inflate creates the layout and hands it to bind.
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
import com.hefeizhigang.banai.R;

/** The views of AuthorizationResultActivity (activity_authorization_result). */
public final class AuthorizationResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView btnDone;

    private AuthorizationResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvResult, @NonNull TextView btnDone) {
        this.rootView = rootView;
        this.tvResult = tvResult;
        this.btnDone = btnDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthorizationResultBinding bind(@NonNull View rootView) {
        TextView tvResult = ViewBindings.findChildViewById(rootView, R.id.tv_result);
        TextView btnDone = ViewBindings.findChildViewById(rootView, R.id.btn_done);
        // This is a single combined check, so the message identifies the layout but not which of
        // the two ids was not found.
        if (tvResult == null || btnDone == null) {
            throw new NullPointerException("Missing required view in activity_authorization_result");
        }
        return new AuthorizationResultBinding((LinearLayout) rootView, tvResult, btnDone);
    }

    @NonNull
    public static AuthorizationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached; attaching happens only through addView, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_authorization_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthorizationResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the root receives no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }
}
