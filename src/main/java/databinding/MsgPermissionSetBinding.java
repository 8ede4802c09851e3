/*
 * Holds typed references to the seven views of activity_msg_permission_set, with a ScrollView as
 * the root. inflate creates the layout detached, adds it to the parent when asked, and passes it
 * to bind. bind resolves all seven ids before one combined null check, so either every field is
 * set through the private constructor or a NullPointerException is thrown.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.SettingItemView;
import com.hefeizhigang.banai.R;

/** The views of MsgPermissionSetActivity (activity_msg_permission_set). */
public final class MsgPermissionSetBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final SettingItemView itemNotification;

    @NonNull
    public final SettingItemView itemFloatWindow;

    @NonNull
    public final SettingItemView itemTopWindow;

    @NonNull
    public final SettingItemView itemWhiteList;

    @NonNull
    public final SwitchCompat switchFateRecommend;

    @NonNull
    public final TextView messageSettingButton;

    @NonNull
    public final TextView tvHelp;

    private MsgPermissionSetBinding(@NonNull ScrollView rootView, @NonNull SettingItemView itemNotification, @NonNull SettingItemView itemFloatWindow, @NonNull SettingItemView itemTopWindow, @NonNull SettingItemView itemWhiteList, @NonNull SwitchCompat switchFateRecommend, @NonNull TextView messageSettingButton, @NonNull TextView tvHelp) {
        this.rootView = rootView;
        this.itemNotification = itemNotification;
        this.itemFloatWindow = itemFloatWindow;
        this.itemTopWindow = itemTopWindow;
        this.itemWhiteList = itemWhiteList;
        this.switchFateRecommend = switchFateRecommend;
        this.messageSettingButton = messageSettingButton;
        this.tvHelp = tvHelp;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgPermissionSetBinding bind(@NonNull View rootView) {
        // All seven lookups run before any check, so a miss is found only after the whole set is
        // fetched; an id on the wrong widget class still throws ClassCastException at its own line
        // first.
        SettingItemView itemNotification = ViewBindings.findChildViewById(rootView, R.id.item_notification);
        SettingItemView itemFloatWindow = ViewBindings.findChildViewById(rootView, R.id.item_float_window);
        SettingItemView itemTopWindow = ViewBindings.findChildViewById(rootView, R.id.item_top_window);
        SettingItemView itemWhiteList = ViewBindings.findChildViewById(rootView, R.id.item_white_list);
        SwitchCompat switchFateRecommend = ViewBindings.findChildViewById(rootView, R.id.switch_fate_recommend);
        TextView messageSettingButton = ViewBindings.findChildViewById(rootView, R.id.message_setting_button);
        TextView tvHelp = ViewBindings.findChildViewById(rootView, R.id.tv_help);
        if (itemNotification == null || itemFloatWindow == null || itemTopWindow == null || itemWhiteList == null || switchFateRecommend == null || messageSettingButton == null || tvHelp == null) {
            // The message names the layout but not which of the seven ids was absent, unlike the
            // per-id messages built from the resource name.
            throw new NullPointerException("Missing required view in activity_msg_permission_set");
        }
        // The root must be a ScrollView; any other root type throws ClassCastException here after
        // all lookups succeed.
        return new MsgPermissionSetBinding((ScrollView) rootView, itemNotification, itemFloatWindow, itemTopWindow, itemWhiteList, switchFateRecommend, messageSettingButton, tvHelp);
    }

    @NonNull
    public static MsgPermissionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is deferred so the inflated layout, not the parent, becomes the root handed
        // to bind, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_msg_permission_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgPermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params, and the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }
}
