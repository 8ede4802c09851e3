/*
 * Holds the about screen's root LinearLayout and two views inside it. inflate builds the layout
 * and passes its root to bind. bind finds tv_version and item_update, requires both, and keeps
 * them in final fields for the activity to use.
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
import com.gallarex.say.common.widget.SettingItemView;
import com.hefeizhigang.banai.R;

/** The views of AboutActivity (activity_about). */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final SettingItemView itemUpdate;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion, @NonNull SettingItemView itemUpdate) {
        this.rootView = rootView;
        this.tvVersion = tvVersion;
        this.itemUpdate = itemUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // findChildViewById searches only the views below the root, not the root itself.
        TextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.tv_version);
        SettingItemView itemUpdate = ViewBindings.findChildViewById(rootView, R.id.item_update);
        // Either view missing ends binding with an exception naming the layout, so a layout
        // without these ids fails at once rather than later in the activity.
        if (tvVersion == null || itemUpdate == null) {
            throw new NullPointerException("Missing required view in activity_about");
        }
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        return new ActivityAboutBinding((LinearLayout) rootView, tvVersion, itemUpdate);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; it is added by
        // hand below when asked.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }
}
