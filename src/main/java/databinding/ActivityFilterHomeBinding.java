/*
 * Holds nine child views of activity_filter_home under a LinearLayout root that is reached through
 * getRoot. bind looks them up in layout order inside a labelled block and returns from within it
 * once all are found. The first missing view breaks out of the block. The code after the block
 * turns the id of that failed lookup into a NullPointerException naming the resource. inflate
 * creates the tree and passes its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.view.SeekBarPressure;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.gallarex.say.common.widget.SettingItemView;
import com.hefeizhigang.banai.R;

/** The views of activity_filter_home. */
public final class ActivityFilterHomeBinding implements ViewBinding {
    /**
     * Private, so getRoot is the only way callers reach the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final SeekBarPressure seekBar;

    @NonNull
    public final SettingItemView itemHeight;

    @NonNull
    public final SettingItemView itemHometown;

    @NonNull
    public final SettingItemView itemAddress;

    @NonNull
    public final SettingItemView itemTarget;

    @NonNull
    public final SettingItemView itemAssets;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Takes its arguments in field order; five of them are SettingItemView, so swapping two would
     * compile and bind the wrong rows.
     */
    private ActivityFilterHomeBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull TextView tvAge, @NonNull SeekBarPressure seekBar, @NonNull SettingItemView itemHeight, @NonNull SettingItemView itemHometown, @NonNull SettingItemView itemAddress, @NonNull SettingItemView itemTarget, @NonNull SettingItemView itemAssets, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvAge = tvAge;
        this.seekBar = seekBar;
        this.itemHeight = itemHeight;
        this.itemHometown = itemHometown;
        this.itemAddress = itemAddress;
        this.itemTarget = itemTarget;
        this.itemAssets = itemAssets;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilterHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_filter_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilterHomeBinding bind(@NonNull View rootView) {
        // Declared outside the block so it still holds the last attempted id after a break; each
        // lookup overwrites it just before searching.
        int id;
        // The label names only this block; the String declared after it with the same name does
        // not clash, because labels and variables live in separate namespaces.
        missingId: {
            id = R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                // A break skips the remaining lookups and the return, and lands on the error code
                // after the block.
                break missingId;
            }
            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }
            id = R.id.seek_bar;
            SeekBarPressure seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.item_height;
            SettingItemView itemHeight = ViewBindings.findChildViewById(rootView, id);
            if (itemHeight == null) {
                break missingId;
            }
            id = R.id.item_hometown;
            SettingItemView itemHometown = ViewBindings.findChildViewById(rootView, id);
            if (itemHometown == null) {
                break missingId;
            }
            id = R.id.item_address;
            SettingItemView itemAddress = ViewBindings.findChildViewById(rootView, id);
            if (itemAddress == null) {
                break missingId;
            }
            id = R.id.item_target;
            SettingItemView itemTarget = ViewBindings.findChildViewById(rootView, id);
            if (itemTarget == null) {
                break missingId;
            }
            id = R.id.item_assets;
            SettingItemView itemAssets = ViewBindings.findChildViewById(rootView, id);
            if (itemAssets == null) {
                break missingId;
            }
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            // The only normal exit; reaching it means every lookup above returned a view. The cast
            // throws ClassCastException if the root is not a LinearLayout.
            return new ActivityFilterHomeBinding((LinearLayout) rootView, titleBar, tvAge, seekBar, itemHeight, itemHometown, itemAddress, itemTarget, itemAssets, checkBox);
        }
        // Reached only after a break. For example, if title_bar and tv_age are present but
        // seek_bar is not, id was last set to R.id.seek_bar, so the message ends with that entry's
        // package:id/seek_bar name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
