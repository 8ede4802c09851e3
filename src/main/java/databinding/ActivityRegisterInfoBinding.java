/*
 * Binds activity_register_info to typed references: a BaseTitleBar, a RadioGroup, two
 * RadioButtons, an EditText and three TextViews under a LinearLayout root. inflate parses the
 * layout and passes the tree to bind. bind runs all eight lookups, rejects the tree if any is
 * absent and returns one immutable holder. No state is kept beyond the final view fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of the register info page (activity_register_info). */
public final class ActivityRegisterInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final RadioGroup rgSex;

    @NonNull
    public final RadioButton rbMale;

    @NonNull
    public final RadioButton rbFemale;

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final TextView tvRandom;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Parameter order matches bind's lookups. rbMale and rbFemale share a type, as do the three
     * TextViews, so swapping them would compile yet bind the wrong views.
     */
    private ActivityRegisterInfoBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull RadioGroup rgSex, @NonNull RadioButton rbMale, @NonNull RadioButton rbFemale, @NonNull EditText etNickname, @NonNull TextView tvRandom, @NonNull TextView tvBirthday, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rgSex = rgSex;
        this.rbMale = rbMale;
        this.rbFemale = rbFemale;
        this.etNickname = etNickname;
        this.tvRandom = tvRandom;
        this.tvBirthday = tvBirthday;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
        // Each field's declared type must match the view carrying that id, since the assignment
        // casts the result. A mismatch throws ClassCastException, not the missing-view error.
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        RadioGroup rgSex = ViewBindings.findChildViewById(rootView, R.id.rg_sex);
        RadioButton rbMale = ViewBindings.findChildViewById(rootView, R.id.rb_male);
        RadioButton rbFemale = ViewBindings.findChildViewById(rootView, R.id.rb_female);
        EditText etNickname = ViewBindings.findChildViewById(rootView, R.id.et_nickname);
        TextView tvRandom = ViewBindings.findChildViewById(rootView, R.id.tv_random);
        TextView tvBirthday = ViewBindings.findChildViewById(rootView, R.id.tv_birthday);
        TextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tv_submit);
        // One condition covers all eight views. With only tv_birthday absent, the exception is
        // still thrown, and its message names the layout, not the id.
        if (titleBar == null || rgSex == null || rbMale == null || rbFemale == null || etNickname == null || tvRandom == null || tvBirthday == null || tvSubmit == null) {
            throw new NullPointerException("Missing required view in activity_register_info");
        }
        // This requires a LinearLayout root; otherwise ClassCastException is thrown.
        return new ActivityRegisterInfoBinding((LinearLayout) rootView, titleBar, rgSex, rbMale, rbFemale, etNickname, tvRandom, tvBirthday, tvSubmit);
    }

    @NonNull
    public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params; attachToParent true needs a non-null
        // parent for addView below.
        View root = inflater.inflate(R.layout.activity_register_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached; the caller attaches getRoot.
        return inflate(inflater, null, false);
    }
}
