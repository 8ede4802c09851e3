/*
 * Binds activity_hide: a LinearLayout root holding an EditText and a TextView used as a button.
 * inflate builds the tree and passes its root to bind. bind finds both children below the root and
 * fails with one NullPointerException naming the layout if either is missing. Every instance has
 * come through bind because the constructor is private.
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

/** The views of HideActivity (activity_hide). */
public final class ActivityHideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText nicknameEdit;

    @NonNull
    public final TextView addButton;

    private ActivityHideBinding(@NonNull LinearLayout rootView, @NonNull EditText nicknameEdit, @NonNull TextView addButton) {
        this.rootView = rootView;
        this.nicknameEdit = nicknameEdit;
        this.addButton = addButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHideBinding bind(@NonNull View rootView) {
        EditText nicknameEdit = ViewBindings.findChildViewById(rootView, R.id.nickname_edit);
        TextView addButton = ViewBindings.findChildViewById(rootView, R.id.add_button);
        // Both lookups run first, so the message cannot tell which of the two views is absent.
        if (nicknameEdit == null || addButton == null) {
            throw new NullPointerException("Missing required view in activity_hide");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityHideBinding((LinearLayout) rootView, nicknameEdit, addButton);
    }

    @NonNull
    public static ActivityHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params; the add happens afterwards, and attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_hide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
