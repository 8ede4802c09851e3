/*
 * Holds four child views of activity_feedback: a BaseTitleBar, a subtitle TextView, an EditText
 * for input and a RecyclerView. The root is a LinearLayout. inflate builds the tree and hands its
 * root to bind. bind searches beneath the root for every view and then throws one
 * NullPointerException, naming the layout, if any is missing. The private constructor ensures that
 * each instance holds all four.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of FeedbackActivity (activity_feedback). */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final EditText contentEdit;

    /**
     * Shows nothing until the caller sets an adapter and a layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull TextView subtitleTv, @NonNull EditText contentEdit, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.subtitleTv = subtitleTv;
        this.contentEdit = contentEdit;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        TextView subtitleTv = ViewBindings.findChildViewById(rootView, R.id.subtitle_tv);
        EditText contentEdit = ViewBindings.findChildViewById(rootView, R.id.content_edit);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        // All lookups finish before this one check, so the message does not say which view is
        // absent.
        if (titleBar == null || subtitleTv == null || contentEdit == null || recyclerView == null) {
            throw new NullPointerException("Missing required view in activity_feedback");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityFeedbackBinding((LinearLayout) rootView, titleBar, subtitleTv, contentEdit, recyclerView);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends its layout params to the root; the add is done separately, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
