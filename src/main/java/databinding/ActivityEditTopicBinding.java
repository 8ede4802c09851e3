/*
 * Binds activity_edit_topic: a LinearLayout root holding a BaseTitleBar and one EditText. inflate
 * creates the tree and passes its root to bind. bind finds both views with the platform
 * findViewById and fails with one NullPointerException naming the layout if either is missing.
 * getRoot is the only access to the private root.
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
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of activity_edit_topic (EditTopicActivity). */
public final class ActivityEditTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseTitleBar titleBar;
    @NonNull
    public final EditText etContent;

    private ActivityEditTopicBinding(LinearLayout rootView, BaseTitleBar titleBar, EditText etContent) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etContent = etContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_topic, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityEditTopicBinding bind(@NonNull View rootView) {
        // The platform findViewById also checks rootView itself, so a root carrying one of these
        // ids would be returned.
        BaseTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        EditText etContent = rootView.findViewById(R.id.et_content);
        if (titleBar == null || etContent == null) {
            throw new NullPointerException("Missing required view in activity_edit_topic");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityEditTopicBinding((LinearLayout) rootView, titleBar, etContent);
    }
}
