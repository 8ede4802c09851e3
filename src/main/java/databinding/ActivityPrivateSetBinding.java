/*
 * Binds activity_private_set to typed references: six SwitchCompat toggles and five
 * SettingItemView rows inside a ScrollView root. inflate parses the layout and passes the tree to
 * bind. bind performs all eleven lookups, checks them in one condition and returns a single
 * immutable holder. The holder keeps no state beyond its final view fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.SettingItemView;
import com.hefeizhigang.banai.R;

/** The views of PrivateSetActivity (activity_private_set). */
public final class ActivityPrivateSetBinding implements ViewBinding {
    /**
     * A ScrollView accepts only one direct child, so the switches and rows sit deeper in the tree.
     * The lookups still reach them because each child of the root is searched recursively by id.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final SwitchCompat switchHideLocation;

    @NonNull
    public final SwitchCompat switchHideNobility;

    @NonNull
    public final SwitchCompat switchHideVisitor;

    @NonNull
    public final SwitchCompat switchHideUser;

    @NonNull
    public final SwitchCompat switchHideHome;

    @NonNull
    public final SettingItemView itemHideList;

    @NonNull
    public final SwitchCompat switchCallVibrate;

    @NonNull
    public final SettingItemView itemAudio;

    @NonNull
    public final SettingItemView itemCamera;

    @NonNull
    public final SettingItemView itemStorage;

    @NonNull
    public final SettingItemView itemNotification;

    /**
     * The constructor takes the views in the same order as bind looks them up. Several parameters
     * share a type, so swapping two SwitchCompat or SettingItemView arguments would compile and
     * bind the wrong view to a field.
     */
    private ActivityPrivateSetBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat switchHideLocation, @NonNull SwitchCompat switchHideNobility, @NonNull SwitchCompat switchHideVisitor, @NonNull SwitchCompat switchHideUser, @NonNull SwitchCompat switchHideHome, @NonNull SettingItemView itemHideList, @NonNull SwitchCompat switchCallVibrate, @NonNull SettingItemView itemAudio, @NonNull SettingItemView itemCamera, @NonNull SettingItemView itemStorage, @NonNull SettingItemView itemNotification) {
        this.rootView = rootView;
        this.switchHideLocation = switchHideLocation;
        this.switchHideNobility = switchHideNobility;
        this.switchHideVisitor = switchHideVisitor;
        this.switchHideUser = switchHideUser;
        this.switchHideHome = switchHideHome;
        this.itemHideList = itemHideList;
        this.switchCallVibrate = switchCallVibrate;
        this.itemAudio = itemAudio;
        this.itemCamera = itemCamera;
        this.itemStorage = itemStorage;
        this.itemNotification = itemNotification;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateSetBinding bind(@NonNull View rootView) {
        // The result of each lookup is cast by its assignment, so each field's id must belong to a
        // view of that type. An id pointing at a different class fails here with
        // ClassCastException rather than as a missing view.
        SwitchCompat switchHideLocation = ViewBindings.findChildViewById(rootView, R.id.switch_hide_location);
        SwitchCompat switchHideNobility = ViewBindings.findChildViewById(rootView, R.id.switch_hide_nobility);
        SwitchCompat switchHideVisitor = ViewBindings.findChildViewById(rootView, R.id.switch_hide_visitor);
        SwitchCompat switchHideUser = ViewBindings.findChildViewById(rootView, R.id.switch_hide_user);
        SwitchCompat switchHideHome = ViewBindings.findChildViewById(rootView, R.id.switch_hide_home);
        SettingItemView itemHideList = ViewBindings.findChildViewById(rootView, R.id.item_hide_list);
        SwitchCompat switchCallVibrate = ViewBindings.findChildViewById(rootView, R.id.switch_call_vibrate);
        SettingItemView itemAudio = ViewBindings.findChildViewById(rootView, R.id.item_audio);
        SettingItemView itemCamera = ViewBindings.findChildViewById(rootView, R.id.item_camera);
        SettingItemView itemStorage = ViewBindings.findChildViewById(rootView, R.id.item_storage);
        SettingItemView itemNotification = ViewBindings.findChildViewById(rootView, R.id.item_notification);
        // Any single null fails the whole bind. For example, with only item_notification absent,
        // ten lookups succeed and the exception is still thrown, naming only the layout.
        if (switchHideLocation == null || switchHideNobility == null || switchHideVisitor == null || switchHideUser == null || switchHideHome == null || itemHideList == null || switchCallVibrate == null || itemAudio == null || itemCamera == null || itemStorage == null || itemNotification == null) {
            throw new NullPointerException("Missing required view in activity_private_set");
        }
        // The cast requires the bound tree's root to be a ScrollView.
        return new ActivityPrivateSetBinding((ScrollView) rootView, switchHideLocation, switchHideNobility, switchHideVisitor, switchHideUser, switchHideHome, itemHideList, switchCallVibrate, itemAudio, itemCamera, itemStorage, itemNotification);
    }

    @NonNull
    public static ActivityPrivateSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies the root's layout params. Attaching is manual below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_private_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateSetBinding inflate(@NonNull LayoutInflater inflater) {
        // This returns a detached tree; the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }
}
