/*
 * Binds the activity_edit_field layout: a LinearLayout root holding a BaseTitleBar and one
 * EditText. inflate creates the tree and passes its root to bind. bind finds both children and
 * fails with a single NullPointerException naming the layout if either is missing. The private
 * constructor means every instance has come through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of the profile editor's text pages (EditFieldActivity, activity_edit_field). */
public final class ActivityEditFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final EditText fieldEdit;

    private ActivityEditFieldBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull EditText fieldEdit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.fieldEdit = fieldEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditFieldBinding bind(@NonNull View rootView) {
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        EditText fieldEdit = ViewBindings.findChildViewById(rootView, R.id.field_edit);
        // Both lookups run before the check, so the message cannot say which of the two views is
        // absent.
        if (titleBar == null || fieldEdit == null) {
            throw new NullPointerException("Missing required view in activity_edit_field");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityEditFieldBinding((LinearLayout) rootView, titleBar, fieldEdit);
    }

    @NonNull
    public static ActivityEditFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params; attaching is done afterwards, and attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
