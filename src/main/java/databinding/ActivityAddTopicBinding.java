/*
 * Binds activity_add_topic. inflate builds the layout and passes its root to bind. bind looks up
 * the title bar, the list, the empty text and the add button, and fails if any is absent. Unlike
 * the other bindings here, rootView is private and reached only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of activity_add_topic (AddTopicActivity). */
public final class ActivityAddTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseTitleBar titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvAdd;

    private ActivityAddTopicBinding(LinearLayout rootView, BaseTitleBar titleBar, RecyclerView recyclerView, TextView tvEmpty, TextView tvAdd) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so a given parent only lends layout params; it is added by
        // hand on the next line.
        View root = inflater.inflate(R.layout.activity_add_topic, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityAddTopicBinding bind(@NonNull View rootView) {
        // Plain findViewById checks the root itself before its children, so a root carrying one of
        // these ids would be matched.
        BaseTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        TextView tvAdd = rootView.findViewById(R.id.tv_add);
        // Any view missing ends binding with an exception naming the layout, so a layout without
        // these ids fails here rather than in the activity.
        if (titleBar == null || recyclerView == null || tvEmpty == null || tvAdd == null) {
            throw new NullPointerException("Missing required view in activity_add_topic");
        }
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new ActivityAddTopicBinding((LinearLayout) rootView, titleBar, recyclerView, tvEmpty, tvAdd);
    }
}
