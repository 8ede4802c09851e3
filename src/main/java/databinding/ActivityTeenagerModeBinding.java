/*
 * Caches the state text, password field and mode button of activity_teenager_mode after one lookup
 * pass. bind is the single place where views are resolved. Both inflate overloads create the root
 * unattached, optionally add it to a parent, and then call bind, which rejects the tree if any of
 * the three views is absent.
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

/** The views of TeenagerModeActivity (activity_teenager_mode). */
public final class ActivityTeenagerModeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final TextView btnMode;

    private ActivityTeenagerModeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvState, @NonNull EditText passwordEdit, @NonNull TextView btnMode) {
        this.rootView = rootView;
        this.tvState = tvState;
        this.passwordEdit = passwordEdit;
        this.btnMode = btnMode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeenagerModeBinding bind(@NonNull View rootView) {
        // These searches cover only rootView's descendants and skip rootView itself.
        TextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
        EditText passwordEdit = ViewBindings.findChildViewById(rootView, R.id.password_edit);
        TextView btnMode = ViewBindings.findChildViewById(rootView, R.id.btn_mode);
        // Checked together after all three lookups, so the message gives only the layout name.
        if (tvState == null || passwordEdit == null || btnMode == null) {
            throw new NullPointerException("Missing required view in activity_teenager_mode");
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ActivityTeenagerModeBinding((LinearLayout) rootView, tvState, passwordEdit, btnMode);
    }

    @NonNull
    public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the addView below controls attaching; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_teenager_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
