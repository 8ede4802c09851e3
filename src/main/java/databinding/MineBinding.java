/*
 * Collects typed references to the forty-seven views of the mine layout, plus the binding returned
 * for its portrait_view child. inflate creates the layout with attachment deferred and passes its
 * root to bind. bind resolves every id under that root in a fixed order, hands the results to the
 * private constructor and returns the finished binding. The first id that cannot be found stops
 * the remaining lookups and raises a NullPointerException naming it. Unlike the other fields, the
 * root is private and reached only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.view.CustomBanner;
import com.gallarex.say.common.widget.SettingItemView;
import com.gallarex.say.common.widget.TwoLineTextView;
import com.hefeizhigang.banai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of mine. */
public final class MineBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so callers reach it only through getRoot, which returns
     * this same instance on every call.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up first in bind; because lookups stop at the first miss, a layout lacking this view
     * reports refresh_layout even if later ids are missing too.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout clPortrait;

    /**
     * Holds what LayoutPortraitBinding.bind returned for the view with id portrait_view, not that
     * view itself.
     */
    @NonNull
    public final LayoutPortraitBinding portraitView;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTaTaID;

    @NonNull
    public final TextView tvEditData;

    @NonNull
    public final LinearLayout llUserStatus;

    @NonNull
    public final ImageView ivUserStatus;

    @NonNull
    public final TextView tvUserStatus;

    @NonNull
    public final TwoLineTextView tvFollow;

    @NonNull
    public final TwoLineTextView tvFans;

    @NonNull
    public final TwoLineTextView tvCloseFriend;

    @NonNull
    public final TextView tvFriend;

    @NonNull
    public final TextView tvNewLookMe;

    @NonNull
    public final LinearLayout layoutSign;

    @NonNull
    public final TextView tvSignDays;

    @NonNull
    public final TextView btnSign;

    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvVipExplain;

    @NonNull
    public final TextView tvVipButton;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTopupTips;

    @NonNull
    public final TextView tvTopup;

    @NonNull
    public final LinearLayout llEditReward;

    @NonNull
    public final ImageView ivEditReward;

    @NonNull
    public final CustomBanner banner;

    @NonNull
    public final LinearLayout bottomRealName;

    @NonNull
    public final TwoLineTextView tvRealname;

    @NonNull
    public final TwoLineTextView tvRealPhoto;

    @NonNull
    public final SettingItemView itemWallet;

    @NonNull
    public final SettingItemView itemTask;

    @NonNull
    public final SettingItemView itemLevel;

    @NonNull
    public final SettingItemView itemBenefit;

    @NonNull
    public final SettingItemView itemInvite;

    @NonNull
    public final SettingItemView itemInviteCode;

    @NonNull
    public final SettingItemView itemReportList;

    @NonNull
    public final SettingItemView itemUrl;

    @NonNull
    public final TextView tvTaskType;

    @NonNull
    public final TextView tvTaskText;

    @NonNull
    public final TextView tvPriceSetting;

    @NonNull
    public final TextView tvWord;

    @NonNull
    public final TextView tvBeauty;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind once every value is non-null. Many parameters share a type, so
     * swapping two arguments would still compile and silently bind the wrong views; the argument
     * order in bind must track this list exactly.
     */
    private MineBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView, @NonNull LinearLayout layoutContent, @NonNull LinearLayout clPortrait, @NonNull LayoutPortraitBinding portraitView, @NonNull TextView tvNickname, @NonNull TextView tvTaTaID, @NonNull TextView tvEditData, @NonNull LinearLayout llUserStatus, @NonNull ImageView ivUserStatus, @NonNull TextView tvUserStatus, @NonNull TwoLineTextView tvFollow, @NonNull TwoLineTextView tvFans, @NonNull TwoLineTextView tvCloseFriend, @NonNull TextView tvFriend, @NonNull TextView tvNewLookMe, @NonNull LinearLayout layoutSign, @NonNull TextView tvSignDays, @NonNull TextView btnSign, @NonNull RecyclerView rvTags, @NonNull ImageView ivVip, @NonNull TextView tvVipExplain, @NonNull TextView tvVipButton, @NonNull TextView tvMoney, @NonNull TextView tvTopupTips, @NonNull TextView tvTopup, @NonNull LinearLayout llEditReward, @NonNull ImageView ivEditReward, @NonNull CustomBanner banner, @NonNull LinearLayout bottomRealName, @NonNull TwoLineTextView tvRealname, @NonNull TwoLineTextView tvRealPhoto, @NonNull SettingItemView itemWallet, @NonNull SettingItemView itemTask, @NonNull SettingItemView itemLevel, @NonNull SettingItemView itemBenefit, @NonNull SettingItemView itemInvite, @NonNull SettingItemView itemInviteCode, @NonNull SettingItemView itemReportList, @NonNull SettingItemView itemUrl, @NonNull TextView tvTaskType, @NonNull TextView tvTaskText, @NonNull TextView tvPriceSetting, @NonNull TextView tvWord, @NonNull TextView tvBeauty, @NonNull TextView tvHelp, @NonNull TextView tvSetting, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.layoutContent = layoutContent;
        this.clPortrait = clPortrait;
        this.portraitView = portraitView;
        this.tvNickname = tvNickname;
        this.tvTaTaID = tvTaTaID;
        this.tvEditData = tvEditData;
        this.llUserStatus = llUserStatus;
        this.ivUserStatus = ivUserStatus;
        this.tvUserStatus = tvUserStatus;
        this.tvFollow = tvFollow;
        this.tvFans = tvFans;
        this.tvCloseFriend = tvCloseFriend;
        this.tvFriend = tvFriend;
        this.tvNewLookMe = tvNewLookMe;
        this.layoutSign = layoutSign;
        this.tvSignDays = tvSignDays;
        this.btnSign = btnSign;
        this.rvTags = rvTags;
        this.ivVip = ivVip;
        this.tvVipExplain = tvVipExplain;
        this.tvVipButton = tvVipButton;
        this.tvMoney = tvMoney;
        this.tvTopupTips = tvTopupTips;
        this.tvTopup = tvTopup;
        this.llEditReward = llEditReward;
        this.ivEditReward = ivEditReward;
        this.banner = banner;
        this.bottomRealName = bottomRealName;
        this.tvRealname = tvRealname;
        this.tvRealPhoto = tvRealPhoto;
        this.itemWallet = itemWallet;
        this.itemTask = itemTask;
        this.itemLevel = itemLevel;
        this.itemBenefit = itemBenefit;
        this.itemInvite = itemInvite;
        this.itemInviteCode = itemInviteCode;
        this.itemReportList = itemReportList;
        this.itemUrl = itemUrl;
        this.tvTaskType = tvTaskType;
        this.tvTaskText = tvTaskText;
        this.tvPriceSetting = tvPriceSetting;
        this.tvWord = tvWord;
        this.tvBeauty = tvBeauty;
        this.tvHelp = tvHelp;
        this.tvSetting = tvSetting;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the FrameLayout that bind cast the root to, which is the inflated layout itself and
     * never the parent it was added to.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the view comes back detached and without parent layout params, and the caller
     * must add getRoot itself.
     */
    @NonNull
    public static MineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both overloads end here, so attachment and layout params are handled the same way whichever
     * entry point is used.
     */
    @NonNull
    public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always deferred, because inflating with attach true would return the
        // parent and bind would then search and cast the wrong root; passing the parent still lets
        // it supply layout params.
        View root = inflater.inflate(R.layout.mine, parent, false);
        // The view is added to the parent before bind runs, so when an id is missing the exception
        // comes after the view is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, when the block is left by break, it holds the id
        // that was not found.
        int id;
        // Every break jumps past the return to the error path; the block ends in a return, so the
        // throw below runs only on a miss.
        missingId: {
            id = R.id.refresh_layout;
            // The generic lookup casts its result to the declared type, so an id present under the
            // root but on a different widget class throws ClassCastException here rather than
            // reaching the null check.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.layout_content;
            // If an id occurs more than once under the root, the lookup binds whichever match it
            // reaches first, and the others get no field.
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.cl_portrait;
            // Visibility plays no part in the lookup: a view that is invisible or gone is still
            // found and bound.
            LinearLayout clPortrait = ViewBindings.findChildViewById(rootView, id);
            if (clPortrait == null) {
                break missingId;
            }
            id = R.id.portrait_view;
            // Fetched as a plain View because only its binding is stored; the null check must come
            // first so that bind below is never handed null.
            View portraitViewView = ViewBindings.findChildViewById(rootView, id);
            if (portraitViewView == null) {
                break missingId;
            }
            // Whatever LayoutPortraitBinding.bind does with the portrait view runs at this point,
            // before any of the later ids in this layout are looked up.
            LayoutPortraitBinding portraitView = LayoutPortraitBinding.bind(portraitViewView);
            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }
            // Lookups go by resource id, not by field name, so this id must match the layout
            // exactly as it is written here.
            id = R.id.tv_ta_ta_i_d;
            TextView tvTaTaID = ViewBindings.findChildViewById(rootView, id);
            if (tvTaTaID == null) {
                break missingId;
            }
            id = R.id.tv_edit_data;
            TextView tvEditData = ViewBindings.findChildViewById(rootView, id);
            if (tvEditData == null) {
                break missingId;
            }
            id = R.id.ll_user_status;
            LinearLayout llUserStatus = ViewBindings.findChildViewById(rootView, id);
            if (llUserStatus == null) {
                break missingId;
            }
            id = R.id.iv_user_status;
            ImageView ivUserStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivUserStatus == null) {
                break missingId;
            }
            id = R.id.tv_user_status;
            TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvUserStatus == null) {
                break missingId;
            }
            // The custom view types are looked up the same way as platform widgets: the id must
            // exist and the view must be of the declared class, or the cast fails.
            id = R.id.tv_follow;
            TwoLineTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.tv_fans;
            TwoLineTextView tvFans = ViewBindings.findChildViewById(rootView, id);
            if (tvFans == null) {
                break missingId;
            }
            id = R.id.tv_close_friend;
            TwoLineTextView tvCloseFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseFriend == null) {
                break missingId;
            }
            // Looked up as a plain TextView while the fields just before it are TwoLineTextView;
            // the declared type has to match the class used in the layout for this id.
            id = R.id.tv_friend;
            TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvFriend == null) {
                break missingId;
            }
            id = R.id.tv_new_look_me;
            TextView tvNewLookMe = ViewBindings.findChildViewById(rootView, id);
            if (tvNewLookMe == null) {
                break missingId;
            }
            id = R.id.layout_sign;
            LinearLayout layoutSign = ViewBindings.findChildViewById(rootView, id);
            if (layoutSign == null) {
                break missingId;
            }
            id = R.id.tv_sign_days;
            TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
            if (tvSignDays == null) {
                break missingId;
            }
            id = R.id.btn_sign;
            TextView btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }
            // Only the view is resolved here; bind sets no adapter or layout manager, so the list
            // is bound empty.
            id = R.id.rv_tags;
            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }
            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }
            id = R.id.tv_vip_explain;
            TextView tvVipExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvVipExplain == null) {
                break missingId;
            }
            id = R.id.tv_vip_button;
            TextView tvVipButton = ViewBindings.findChildViewById(rootView, id);
            if (tvVipButton == null) {
                break missingId;
            }
            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }
            id = R.id.tv_topup_tips;
            TextView tvTopupTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTopupTips == null) {
                break missingId;
            }
            id = R.id.tv_topup;
            TextView tvTopup = ViewBindings.findChildViewById(rootView, id);
            if (tvTopup == null) {
                break missingId;
            }
            id = R.id.ll_edit_reward;
            LinearLayout llEditReward = ViewBindings.findChildViewById(rootView, id);
            if (llEditReward == null) {
                break missingId;
            }
            id = R.id.iv_edit_reward;
            ImageView ivEditReward = ViewBindings.findChildViewById(rootView, id);
            if (ivEditReward == null) {
                break missingId;
            }
            id = R.id.banner;
            CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.bottom_real_name;
            LinearLayout bottomRealName = ViewBindings.findChildViewById(rootView, id);
            if (bottomRealName == null) {
                break missingId;
            }
            id = R.id.tv_realname;
            TwoLineTextView tvRealname = ViewBindings.findChildViewById(rootView, id);
            if (tvRealname == null) {
                break missingId;
            }
            id = R.id.tv_real_photo;
            TwoLineTextView tvRealPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvRealPhoto == null) {
                break missingId;
            }
            // Worked case: if item_wallet is absent, id holds its value at the break, the lookups
            // from item_task onward never run, and the message names item_wallet.
            id = R.id.item_wallet;
            SettingItemView itemWallet = ViewBindings.findChildViewById(rootView, id);
            if (itemWallet == null) {
                break missingId;
            }
            id = R.id.item_task;
            SettingItemView itemTask = ViewBindings.findChildViewById(rootView, id);
            if (itemTask == null) {
                break missingId;
            }
            id = R.id.item_level;
            SettingItemView itemLevel = ViewBindings.findChildViewById(rootView, id);
            if (itemLevel == null) {
                break missingId;
            }
            id = R.id.item_benefit;
            SettingItemView itemBenefit = ViewBindings.findChildViewById(rootView, id);
            if (itemBenefit == null) {
                break missingId;
            }
            id = R.id.item_invite;
            SettingItemView itemInvite = ViewBindings.findChildViewById(rootView, id);
            if (itemInvite == null) {
                break missingId;
            }
            id = R.id.item_invite_code;
            SettingItemView itemInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (itemInviteCode == null) {
                break missingId;
            }
            id = R.id.item_report_list;
            SettingItemView itemReportList = ViewBindings.findChildViewById(rootView, id);
            if (itemReportList == null) {
                break missingId;
            }
            id = R.id.item_url;
            SettingItemView itemUrl = ViewBindings.findChildViewById(rootView, id);
            if (itemUrl == null) {
                break missingId;
            }
            id = R.id.tv_task_type;
            TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskType == null) {
                break missingId;
            }
            id = R.id.tv_task_text;
            TextView tvTaskText = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskText == null) {
                break missingId;
            }
            id = R.id.tv_price_setting;
            TextView tvPriceSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceSetting == null) {
                break missingId;
            }
            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }
            id = R.id.tv_beauty;
            TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
            if (tvBeauty == null) {
                break missingId;
            }
            id = R.id.tv_help;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }
            id = R.id.tv_setting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }
            // The last lookup; reaching the return below means all forty-seven views and the
            // portrait binding were found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast only after every lookup succeeds, so a root that is not a
            // FrameLayout fails with ClassCastException even when all children exist.
            return new MineBinding((FrameLayout) rootView, refreshLayout, scrollView, layoutContent, clPortrait, portraitView, tvNickname, tvTaTaID, tvEditData, llUserStatus, ivUserStatus, tvUserStatus, tvFollow, tvFans, tvCloseFriend, tvFriend, tvNewLookMe, layoutSign, tvSignDays, btnSign, rvTags, ivVip, tvVipExplain, tvVipButton, tvMoney, tvTopupTips, tvTopup, llEditReward, ivEditReward, banner, bottomRealName, tvRealname, tvRealPhoto, itemWallet, itemTask, itemLevel, itemBenefit, itemInvite, itemInviteCode, itemReportList, itemUrl, tvTaskType, tvTaskText, tvPriceSetting, tvWord, tvBeauty, tvHelp, tvSetting, tvTitle);
        }
        // getResourceName gives the package:type/name form; for example, the message ends in
        // id/tv_sign_days when that view was the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning, so no caller ever holds a MineBinding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
