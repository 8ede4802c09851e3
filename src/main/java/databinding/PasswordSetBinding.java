/*
 * Wraps the activity_password_set view tree: a root LinearLayout with the password and
 * confirmation EditTexts, an error TextView and a confirm TextView. inflate builds the tree and
 * hands its root to bind, which finds all four children and builds the binding. A caller holding
 * an instance can use every field without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of PasswordSetActivity (activity_password_set). */
public final class PasswordSetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final EditText passwordConfirmEdit;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView confirmButton;

    private PasswordSetBinding(@NonNull LinearLayout rootView, @NonNull EditText passwordEdit, @NonNull EditText passwordConfirmEdit, @NonNull TextView errorText, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.passwordEdit = passwordEdit;
        this.passwordConfirmEdit = passwordConfirmEdit;
        this.errorText = errorText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Runs all four lookups before checking any of them, then throws from one combined test. The
     * message names only the layout, so it does not say which of the four ids was missing, unlike
     * the bindings here that report the first missing id by name.
     */
    @NonNull
    public static PasswordSetBinding bind(@NonNull View rootView) {
        EditText passwordEdit = ViewBindings.findChildViewById(rootView, R.id.password_edit);
        EditText passwordConfirmEdit = ViewBindings.findChildViewById(rootView, R.id.password_confirm_edit);
        TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
        TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
        if (passwordEdit == null || passwordConfirmEdit == null || errorText == null || confirmButton == null) {
            throw new NullPointerException("Missing required view in activity_password_set");
        }
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new PasswordSetBinding((LinearLayout) rootView, passwordEdit, passwordConfirmEdit, errorText, confirmButton);
    }

    @NonNull
    public static PasswordSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false even when the caller asks to attach, so inflate returns the layout's
        // own root and the manual addView does the attaching; that path needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_password_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is detached and has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }
}
