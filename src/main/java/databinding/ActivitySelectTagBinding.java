/*
 * Holds direct references to the title bar, tip text and tag selector of activity_select_tag,
 * resolved once by bind. Both inflate overloads end in bind, which checks all three lookups
 * together and then casts the root to LinearLayout, so a built instance always has non-null
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.gallarex.say.mine.ui.edit.info.TagSelectView;
import com.hefeizhigang.banai.R;

/** The views of SelectTagActivity (activity_select_tag). */
public final class ActivitySelectTagBinding implements ViewBinding {
    /**
     * Public here as well as returned by getRoot, so callers can reach the root either way.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TagSelectView tagView;

    private ActivitySelectTagBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull TextView tvTip, @NonNull TagSelectView tagView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvTip = tvTip;
        this.tagView = tagView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectTagBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches rootView's children and their descendants, never
        // rootView itself.
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
        TagSelectView tagView = ViewBindings.findChildViewById(rootView, R.id.tag_view);
        // One combined check, so the message names the layout but not the absent view.
        if (titleBar == null || tvTip == null || tagView == null) {
            throw new NullPointerException("Missing required view in activity_select_tag");
        }
        return new ActivitySelectTagBinding((LinearLayout) rootView, titleBar, tvTip, tagView);
    }

    @NonNull
    public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; the add happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-based layout params.
        return inflate(inflater, null, false);
    }
}
