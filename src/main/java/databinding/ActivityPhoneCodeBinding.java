/*
 * Binds activity_phone_code to typed references for a BaseTitleBar, a TextView, an EditText and a
 * CountDownTextView. inflate parses the layout and passes it to bind. bind looks up all four views
 * before a single null check, then wraps them with the LinearLayout root in one immutable holder.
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
import com.gallarex.say.login.widget.CountDownTextView;
import com.hefeizhigang.banai.R;

/** The views of the SMS code page (activity_phone_code). */
public final class ActivityPhoneCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final CountDownTextView tvSend;

    private ActivityPhoneCodeBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull TextView tvPhone, @NonNull EditText codeEdit, @NonNull CountDownTextView tvSend) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvPhone = tvPhone;
        this.codeEdit = codeEdit;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneCodeBinding bind(@NonNull View rootView) {
        // All four lookups run even when an earlier one failed, because the null check only comes
        // afterwards.
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
        EditText codeEdit = ViewBindings.findChildViewById(rootView, R.id.code_edit);
        CountDownTextView tvSend = ViewBindings.findChildViewById(rootView, R.id.tv_send);
        if (titleBar == null || tvPhone == null || codeEdit == null || tvSend == null) {
            // The message names the layout but not the view. With only tv_send absent, the text is
            // the same as with every view absent.
            throw new NullPointerException("Missing required view in activity_phone_code");
        }
        // This requires a LinearLayout root; any other type throws ClassCastException here.
        return new ActivityPhoneCodeBinding((LinearLayout) rootView, titleBar, tvPhone, codeEdit, tvSend);
    }

    @NonNull
    public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attachToParent true requires a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.activity_phone_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
