/*
 * Binds the store_send view tree: a LinearLayout root with a close image, the recipient's avatar
 * and name, an item image beside an SvgaImageView, a colour name, a CuteNumberView, an item name,
 * four TextViews named for minus, count, add and max, and a send button. inflate builds the tree
 * from store_send and always passes its root to bind. bind checks all thirteen ids in a fixed
 * order and throws naming the first one not found, so every field of an instance is non-null. The
 * binding only holds references; it sets no text, images or listeners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.view.CuteNumberView;
import com.gallarex.say.common.view.SvgaImageView;
import com.hefeizhigang.banai.R;

/** The views of store_send. */
public final class StoreSendBinding implements ViewBinding {
    /**
     * Private root, set once from bind's cast to LinearLayout; getRoot is the only outside access.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final ImageView ivImage;

    /**
     * A custom view type found by id like the rest; if the view under svga_image has another type,
     * the generic lookup fails with ClassCastException when assigned.
     */
    @NonNull
    public final SvgaImageView svgaImage;

    @NonNull
    public final TextView tvColorName;

    /**
     * Same generic lookup as the other views, so the layout must declare this id with this custom
     * type.
     */
    @NonNull
    public final CuteNumberView cuteNumberView;

    @NonNull
    public final TextView tvGiftName;

    /**
     * tvMinus, tvCount, tvAdd and tvMax are plain TextViews here; what they show and do is set by
     * whoever holds the binding.
     */
    @NonNull
    public final TextView tvMinus;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView btnSend;

    /**
     * Private, so only bind creates instances, and only after all thirteen lookups succeeded.
     */
    private StoreSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull ImageView ivAvatar, @NonNull TextView tvUserName, @NonNull ImageView ivImage, @NonNull SvgaImageView svgaImage, @NonNull TextView tvColorName, @NonNull CuteNumberView cuteNumberView, @NonNull TextView tvGiftName, @NonNull TextView tvMinus, @NonNull TextView tvCount, @NonNull TextView tvAdd, @NonNull TextView tvMax, @NonNull TextView btnSend) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivAvatar = ivAvatar;
        this.tvUserName = tvUserName;
        this.ivImage = ivImage;
        this.svgaImage = svgaImage;
        this.tvColorName = tvColorName;
        this.cuteNumberView = cuteNumberView;
        this.tvGiftName = tvGiftName;
        this.tvMinus = tvMinus;
        this.tvCount = tvCount;
        this.tvAdd = tvAdd;
        this.tvMax = tvMax;
        this.btnSend = btnSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the root is detached and has no container layout
     * params.
     */
    @NonNull
    public static StoreSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is false so bind gets the layout's own root; attaching is done by addView, which
     * needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static StoreSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks, in order, btn_close, iv_avatar, tv_user_name, iv_image, svga_image, tv_color_name,
     * cute_number_view, tv_gift_name, tv_minus, tv_count, tv_add, tv_max and btn_send, with id
     * always holding the one being tried. Each null lookup breaks out of the block straight away,
     * so later ids are not searched. For example, if the first eleven are found and tv_max is
     * missing, id is left as tv_max, btn_send is never looked up, and the message names tv_max
     * even when btn_send is also missing.
     */
    @NonNull
    public static StoreSendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.svga_image;
            SvgaImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }
            id = R.id.tv_color_name;
            TextView tvColorName = ViewBindings.findChildViewById(rootView, id);
            if (tvColorName == null) {
                break missingId;
            }
            id = R.id.cute_number_view;
            CuteNumberView cuteNumberView = ViewBindings.findChildViewById(rootView, id);
            if (cuteNumberView == null) {
                break missingId;
            }
            id = R.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }
            id = R.id.tv_minus;
            TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
            if (tvMinus == null) {
                break missingId;
            }
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }
            id = R.id.tv_max;
            TextView tvMax = ViewBindings.findChildViewById(rootView, id);
            if (tvMax == null) {
                break missingId;
            }
            id = R.id.btn_send;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }
            // Reached only when every lookup found its view, and the cast requires the root to be
            // a LinearLayout.
            return new StoreSendBinding((LinearLayout) rootView, btnClose, ivAvatar, tvUserName, ivImage, svgaImage, tvColorName, cuteNumberView, tvGiftName, tvMinus, tvCount, tvAdd, tvMax, btnSend);
        }
        // Only a break reaches here; getResourceName gives the failed id in package:id/name form,
        // and throws its own not-found exception if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
