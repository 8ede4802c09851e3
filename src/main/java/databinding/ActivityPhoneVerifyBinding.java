/*
 * Binds activity_phone_verify to typed references for a BaseTitleBar, two TextViews and an
 * EditText. inflate parses the layout and passes the tree to bind. bind looks up all four views
 * and fails with one generic message if any is absent. Otherwise it returns them with the
 * LinearLayout root in one immutable holder.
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
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of the phone verify and bind page (activity_phone_verify). */
public final class ActivityPhoneVerifyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final EditText phoneEdit;

    /**
     * The tv_send id is also looked up by other bindings in this package, but here only a TextView
     * is required for it.
     */
    @NonNull
    public final TextView tvSend;

    private ActivityPhoneVerifyBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull TextView tvTip, @NonNull EditText phoneEdit, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvTip = tvTip;
        this.phoneEdit = phoneEdit;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneVerifyBinding bind(@NonNull View rootView) {
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
        EditText phoneEdit = ViewBindings.findChildViewById(rootView, R.id.phone_edit);
        TextView tvSend = ViewBindings.findChildViewById(rootView, R.id.tv_send);
        // There is a single check after all lookups, and its message names the layout, not which
        // of the four ids was absent.
        if (titleBar == null || tvTip == null || phoneEdit == null || tvSend == null) {
            throw new NullPointerException("Missing required view in activity_phone_verify");
        }
        // This requires a LinearLayout root; otherwise ClassCastException is thrown.
        return new ActivityPhoneVerifyBinding((LinearLayout) rootView, titleBar, tvTip, phoneEdit, tvSend);
    }

    @NonNull
    public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached; the caller attaches getRoot.
        return inflate(inflater, null, false);
    }
}
