/*
 * Binds one item_praise row: an avatar, a name, time, age and content text, and picture, video and
 * vip images under a LinearLayout root. inflate builds the row and always goes through bind. bind
 * checks the eight ids in order and throws for the first one it cannot find. After it returns,
 * every field refers to a view that was present.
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
import com.gallarex.say.feed.view.PortraitView;
import com.hefeizhigang.banai.R;

/**
 * One praise of the praise log (item_praise).
 */
public final class ItemPraiseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as PortraitView, so a layout that uses a plain ImageView at iv_avatar fails the typed
     * lookup in bind.
     */
    @NonNull
    public final PortraitView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvAge;

    /**
     * A TextView here, while ItemMomentBinding maps its tv_content id to a MomentContentView. Each
     * binding's field types follow its own layout.
     */
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivVip;

    private ItemPraiseBinding(@NonNull LinearLayout rootView, @NonNull PortraitView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvAge, @NonNull TextView tvContent, @NonNull ImageView ivPic, @NonNull ImageView ivVideo, @NonNull ImageView ivVip) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvAge = tvAge;
        this.tvContent = tvContent;
        this.ivPic = ivPic;
        this.ivVideo = ivVideo;
        this.ivVip = ivVip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPraiseBinding bind(@NonNull View rootView) {
        // The lookup order fixes which id is reported when several are absent. For example, with
        // tv_age and iv_vip both missing, the exception names tv_age, and iv_vip is never
        // searched.
        int id;
        id = R.id.iv_avatar;
        PortraitView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_age;
        TextView tvAge = ViewBindings.findChildViewById(rootView, id);
        if (tvAge == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_pic;
        ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
        if (ivPic == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_video;
        ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
        if (ivVideo == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_vip;
        ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
        if (ivVip == null) {
            throw missing(rootView, id);
        }
        // The casts of the found views are typed by the local variables. The root is cast to
        // LinearLayout here, which throws ClassCastException if the layout's root is another type.
        return new ItemPraiseBinding((LinearLayout) rootView, ivAvatar, tvName, tvTime, tvAge, tvContent, ivPic, ivVideo, ivVip);
    }

    /**
     * Returns the exception rather than throwing it, so each check can read as throw missing(...).
     * The message is built from id's full resource name, taken from rootView's Resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the row itself. The row is added only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_praise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPraiseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container until one is added.
        return inflate(inflater, null, false);
    }
}
