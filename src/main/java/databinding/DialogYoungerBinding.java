/*
 * Wraps the views of the younger dialog: a container LinearLayout inside a FrameLayout root, plus
 * close, teenager and dismiss text buttons. inflate loads the layout and calls bind. bind finds
 * all four children and then builds the binding through the private constructor, so every field is
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of dialog_younger. */
public final class DialogYoungerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This view is found among the root's descendants, so the root itself never fills this field,
     * even if it carries the container id.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView teenagerButton;

    @NonNull
    public final TextView dismissButton;

    private DialogYoungerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView closeButton, @NonNull TextView teenagerButton, @NonNull TextView dismissButton) {
        this.rootView = rootView;
        this.container = container;
        this.closeButton = closeButton;
        this.teenagerButton = teenagerButton;
        this.dismissButton = dismissButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYoungerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYoungerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the binding controls attaching. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_younger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYoungerBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, and breaking out of missingId keeps the first missing
        // view's id. For example, if container is absent, the message names container.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.teenager_button;
            TextView teenagerButton = ViewBindings.findChildViewById(rootView, id);
            if (teenagerButton == null) {
                break missingId;
            }
            id = R.id.dismiss_button;
            TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }
            return new DialogYoungerBinding((FrameLayout) rootView, container, closeButton, teenagerButton, dismissButton);
        }
        // Only a break reaches this line. The resource name makes the NullPointerException say
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
