/*
 * Binds one row of the item_moment layout. Its stars, visibility and heartbeat icons, time, name,
 * tags, single image, photo list, video block, vip and real-portrait marks, status, avatar,
 * content and online text all sit under a LinearLayout root. bind resolves every view in a fixed
 * order and throws on the first one it cannot find. The video block is bound again as its own
 * ItemVideoBinding. Three fields repeat other fields, so the same view can be read under either
 * name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.feed.view.MomentContentView;
import com.gallarex.say.feed.view.PortraitView;
import com.hefeizhigang.banai.R;

/**
 * One moment row of the feed list (item_moment), as LifeFeedAdapter, MomentAdapter and MomentDetailAdapter
 * read it: the avatar is also ivHead and portrait, the content also contentView.
 */
public final class ItemMomentBinding implements ViewBinding {
    /**
     * Unlike the private root in ItemImPinnedBinding, this root is public, so callers can read it
     * directly as well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final TextView tvStar;

    @NonNull
    public final View vStar;

    @NonNull
    public final ImageView ivIsAllowOtherSee;

    @NonNull
    public final ImageView ivHeartbeat;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final ImageView ivSingleView;

    @NonNull
    public final RecyclerView rvPhoto;

    /**
     * A nested binding, not a view. Its root is the layout_video view, and bind passes that view
     * to ItemVideoBinding.bind.
     */
    @NonNull
    public final ItemVideoBinding layoutVideo;

    @NonNull
    public final ImageView vipIv;

    @NonNull
    public final ImageView realPortraitIv;

    @NonNull
    public final TextView tvStatus;

    /**
     * Declared as PortraitView. A layout that puts a plain ImageView at iv_avatar would fail at
     * the typed lookup in bind.
     */
    @NonNull
    public final PortraitView ivAvatar;

    @NonNull
    public final MomentContentView tvContent;

    @NonNull
    public final View layoutTextContext;

    @NonNull
    public final TextView tvTagList;

    /**
     * No view of its own: the constructor stores ivAvatar here. Setting ivHead, portrait or
     * ivAvatar therefore changes one view.
     */
    @NonNull
    public final PortraitView ivHead;

    @NonNull
    public final PortraitView portrait;

    /**
     * Also filled by the constructor, with the same MomentContentView held in tvContent.
     */
    @NonNull
    public final MomentContentView contentView;

    @NonNull
    public final View layoutStatus;

    @NonNull
    public final TextView tvOnline;

    /**
     * The constructor takes no arguments for ivHead, portrait or contentView. It fills them from
     * ivAvatar and tvContent, so bind only ever looks up 20 ids.
     */
    private ItemMomentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar, @NonNull TextView tvStar, @NonNull View vStar, @NonNull ImageView ivIsAllowOtherSee, @NonNull ImageView ivHeartbeat, @NonNull TextView tvTime, @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull ImageView ivSingleView, @NonNull RecyclerView rvPhoto, @NonNull ItemVideoBinding layoutVideo, @NonNull ImageView vipIv, @NonNull ImageView realPortraitIv, @NonNull TextView tvStatus, @NonNull PortraitView ivAvatar, @NonNull MomentContentView tvContent, @NonNull View layoutTextContext, @NonNull TextView tvTagList, @NonNull View layoutStatus, @NonNull TextView tvOnline) {
        this.rootView = rootView;
        this.ivStar = ivStar;
        this.tvStar = tvStar;
        this.vStar = vStar;
        this.ivIsAllowOtherSee = ivIsAllowOtherSee;
        this.ivHeartbeat = ivHeartbeat;
        this.tvTime = tvTime;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.ivSingleView = ivSingleView;
        this.rvPhoto = rvPhoto;
        this.layoutVideo = layoutVideo;
        this.vipIv = vipIv;
        this.realPortraitIv = realPortraitIv;
        this.tvStatus = tvStatus;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.layoutTextContext = layoutTextContext;
        this.tvTagList = tvTagList;
        // These three assignments must follow the assignments of ivAvatar and tvContent only in
        // meaning, not in order. They copy the parameters, so each alias is the very object passed
        // in.
        this.ivHead = ivAvatar;
        this.portrait = ivAvatar;
        this.contentView = tvContent;
        this.layoutStatus = layoutStatus;
        this.tvOnline = tvOnline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_star;
        ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
        if (ivStar == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_star;
        TextView tvStar = ViewBindings.findChildViewById(rootView, id);
        if (tvStar == null) {
            throw missing(rootView, id);
        }
        id = R.id.v_star;
        View vStar = ViewBindings.findChildViewById(rootView, id);
        if (vStar == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_is_allow_other_see;
        ImageView ivIsAllowOtherSee = ViewBindings.findChildViewById(rootView, id);
        if (ivIsAllowOtherSee == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_heartbeat;
        ImageView ivHeartbeat = ViewBindings.findChildViewById(rootView, id);
        if (ivHeartbeat == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_tag;
        TextView tvTag = ViewBindings.findChildViewById(rootView, id);
        if (tvTag == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_single_view;
        ImageView ivSingleView = ViewBindings.findChildViewById(rootView, id);
        if (ivSingleView == null) {
            throw missing(rootView, id);
        }
        id = R.id.rv_photo;
        RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
        if (rvPhoto == null) {
            throw missing(rootView, id);
        }
        id = R.id.layout_video;
        // The video block is found as a plain View first, and a missing layout_video is reported
        // here. Only after that is it handed to ItemVideoBinding.bind, so any error from inside
        // the block comes from that call, not from missing.
        View layoutVideoView = ViewBindings.findChildViewById(rootView, id);
        if (layoutVideoView == null) {
            throw missing(rootView, id);
        }
        ItemVideoBinding layoutVideo = ItemVideoBinding.bind(layoutVideoView);
        id = R.id.vip_iv;
        ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
        if (vipIv == null) {
            throw missing(rootView, id);
        }
        id = R.id.real_portrait_iv;
        ImageView realPortraitIv = ViewBindings.findChildViewById(rootView, id);
        if (realPortraitIv == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_status;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_avatar;
        PortraitView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_content;
        MomentContentView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw missing(rootView, id);
        }
        id = R.id.layout_text_context;
        View layoutTextContext = ViewBindings.findChildViewById(rootView, id);
        if (layoutTextContext == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_tag_list;
        TextView tvTagList = ViewBindings.findChildViewById(rootView, id);
        if (tvTagList == null) {
            throw missing(rootView, id);
        }
        id = R.id.layout_status;
        View layoutStatus = ViewBindings.findChildViewById(rootView, id);
        if (layoutStatus == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_online;
        TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
        if (tvOnline == null) {
            throw missing(rootView, id);
        }
        // Requires rootView to be a LinearLayout, or the cast throws ClassCastException after all
        // the lookups have succeeded.
        return new ItemMomentBinding((LinearLayout) rootView, ivStar, tvStar, vStar, ivIsAllowOtherSee, ivHeartbeat, tvTime, tvName, tvTag, ivSingleView, rvPhoto, layoutVideo, vipIv, realPortraitIv, tvStatus, ivAvatar, tvContent, layoutTextContext, tvTagList, layoutStatus, tvOnline);
    }

    /**
     * Builds the exception but does not throw it, so every call site can write throw missing(...).
     * The message carries the full resource name of id, found through rootView's Resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout parameters. The row is added by
        // hand only if attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_moment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the inflated root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }
}
