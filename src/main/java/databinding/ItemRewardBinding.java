/*
 * Binds one item_reward row, a selectable entry under a LinearLayout root. It holds an inner
 * container layout, a checkbox, a portrait image, and nickname, real-portrait, subtitle and
 * extra-info texts. inflate always finishes in bind. bind searches the seven ids in order and
 * throws naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of item_reward. */
public final class ItemRewardBinding implements ViewBinding {
    /**
     * The outer root, private and returned by getRoot; it is a separate view from the public
     * container field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * An inner LinearLayout found by id among the root's descendants. The lookup searches
     * children, so this field never refers to the root itself.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * A CheckBox, so its checked state can be read and set through the usual CompoundButton
     * methods.
     */
    @NonNull
    public final CheckBox selectCb;

    @NonNull
    public final ImageView portraitIv;

    @NonNull
    public final TextView nicknameTv;

    @NonNull
    public final TextView realPortraitTv;

    @NonNull
    public final TextView subTitleTv;

    @NonNull
    public final TextView extInfoTv;

    private ItemRewardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull CheckBox selectCb, @NonNull ImageView portraitIv, @NonNull TextView nicknameTv, @NonNull TextView realPortraitTv, @NonNull TextView subTitleTv, @NonNull TextView extInfoTv) {
        this.rootView = rootView;
        this.container = container;
        this.selectCb = selectCb;
        this.portraitIv = portraitIv;
        this.nicknameTv = nicknameTv;
        this.realPortraitTv = realPortraitTv;
        this.subTitleTv = subTitleTv;
        this.extInfoTv = extInfoTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only gives layout parameters and the row itself
        // is returned. attachToParent true then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRewardBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which id is reported. For example, if select_cb and
        // ext_info_tv are both absent, the break happens at select_cb, and the later ids are never
        // searched.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.select_cb;
            CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
            if (selectCb == null) {
                break missingId;
            }
            id = R.id.portrait_iv;
            ImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
            if (portraitIv == null) {
                break missingId;
            }
            id = R.id.nickname_tv;
            TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTv == null) {
                break missingId;
            }
            id = R.id.real_portrait_tv;
            TextView realPortraitTv = ViewBindings.findChildViewById(rootView, id);
            if (realPortraitTv == null) {
                break missingId;
            }
            id = R.id.sub_title_tv;
            TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTv == null) {
                break missingId;
            }
            id = R.id.ext_info_tv;
            TextView extInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (extInfoTv == null) {
                break missingId;
            }
            // Only reached when every view was found. The root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new ItemRewardBinding((LinearLayout) rootView, container, selectCb, portraitIv, nicknameTv, realPortraitTv, subTitleTv, extInfoTv);
        }
        // Here id still holds the id whose lookup failed, so the message names that view's full
        // resource name. The local name matches the label, which Java allows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
