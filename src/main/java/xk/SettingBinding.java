/*
 * Binds the settings activity layout: a ScrollView root with a LinearLayout and twenty-one
 * SettingItemView rows among its descendants. inflate creates the tree and passes its root to
 * bind. bind performs twenty-two lookups, rejects the tree if any is absent, casts the root and
 * calls the private constructor. Every field is final and non-null, so callers can use any row
 * right after binding without null checks.
 */
package xk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.SettingItemView;
import com.hefeizhigang.banai.R;

/** The views of SettingActivity (activity_setting): the settings rows in one list. */
public final class SettingBinding implements ViewBinding {
    /**
     * The root type is fixed by the cast in bind; changing the layout's root element to another
     * container means changing this field, getRoot and that cast together.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final LinearLayout layout;

    /**
     * Each row field is set from one id in bind. Adding a row means adding a field, a constructor
     * parameter and assignment, a lookup, a term in the null test and an argument in the final
     * call, all in matching order.
     */
    @NonNull
    public final SettingItemView itemRealCenter;

    @NonNull
    public final SettingItemView itemRealName;

    @NonNull
    public final SettingItemView itemRealPortrait;

    @NonNull
    public final SettingItemView itemBindAccount;

    @NonNull
    public final SettingItemView itemPermission;

    @NonNull
    public final SettingItemView itemPriceSetting;

    @NonNull
    public final SettingItemView itemPrivacy;

    @NonNull
    public final SettingItemView itemCommonWordsSetting;

    @NonNull
    public final SettingItemView itemBlacklist;

    @NonNull
    public final SettingItemView itemTeenMode;

    @NonNull
    public final SettingItemView itemClearCache;

    @NonNull
    public final SettingItemView itemReportList;

    @NonNull
    public final SettingItemView itemFeedbackWeb;

    @NonNull
    public final SettingItemView itemGuide;

    @NonNull
    public final SettingItemView itemShare;

    @NonNull
    public final SettingItemView itemFeedback;

    @NonNull
    public final SettingItemView itemMessage;

    @NonNull
    public final SettingItemView itemChecklist;

    @NonNull
    public final SettingItemView itemSdkInfo;

    @NonNull
    public final SettingItemView itemAbout;

    @NonNull
    public final SettingItemView itemLogout;

    /**
     * The parameters are positional and all but the first two share one type, so swapping two
     * arguments in the call at the end of bind would still compile but store rows in the wrong
     * fields.
     */
    private SettingBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layout, @NonNull SettingItemView itemRealCenter, @NonNull SettingItemView itemRealName, @NonNull SettingItemView itemRealPortrait, @NonNull SettingItemView itemBindAccount, @NonNull SettingItemView itemPermission, @NonNull SettingItemView itemPriceSetting, @NonNull SettingItemView itemPrivacy, @NonNull SettingItemView itemCommonWordsSetting, @NonNull SettingItemView itemBlacklist, @NonNull SettingItemView itemTeenMode, @NonNull SettingItemView itemClearCache, @NonNull SettingItemView itemReportList, @NonNull SettingItemView itemFeedbackWeb, @NonNull SettingItemView itemGuide, @NonNull SettingItemView itemShare, @NonNull SettingItemView itemFeedback, @NonNull SettingItemView itemMessage, @NonNull SettingItemView itemChecklist, @NonNull SettingItemView itemSdkInfo, @NonNull SettingItemView itemAbout, @NonNull SettingItemView itemLogout) {
        this.rootView = rootView;
        this.layout = layout;
        this.itemRealCenter = itemRealCenter;
        this.itemRealName = itemRealName;
        this.itemRealPortrait = itemRealPortrait;
        this.itemBindAccount = itemBindAccount;
        this.itemPermission = itemPermission;
        this.itemPriceSetting = itemPriceSetting;
        this.itemPrivacy = itemPrivacy;
        this.itemCommonWordsSetting = itemCommonWordsSetting;
        this.itemBlacklist = itemBlacklist;
        this.itemTeenMode = itemTeenMode;
        this.itemClearCache = itemClearCache;
        this.itemReportList = itemReportList;
        this.itemFeedbackWeb = itemFeedbackWeb;
        this.itemGuide = itemGuide;
        this.itemShare = itemShare;
        this.itemFeedback = itemFeedback;
        this.itemMessage = itemMessage;
        this.itemChecklist = itemChecklist;
        this.itemSdkInfo = itemSdkInfo;
        this.itemAbout = itemAbout;
        this.itemLogout = itemLogout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returned already typed as ScrollView, so callers needing scroll methods use it without a
        // cast.
        return rootView;
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // Lookups search the ScrollView's children and their subtrees, so rows nested under layout
        // are found directly by their own ids.
        LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
        SettingItemView itemRealCenter = ViewBindings.findChildViewById(rootView, R.id.item_real_center);
        SettingItemView itemRealName = ViewBindings.findChildViewById(rootView, R.id.item_real_name);
        SettingItemView itemRealPortrait = ViewBindings.findChildViewById(rootView, R.id.item_real_portrait);
        SettingItemView itemBindAccount = ViewBindings.findChildViewById(rootView, R.id.item_bind_account);
        SettingItemView itemPermission = ViewBindings.findChildViewById(rootView, R.id.item_permission);
        SettingItemView itemPriceSetting = ViewBindings.findChildViewById(rootView, R.id.item_price_setting);
        SettingItemView itemPrivacy = ViewBindings.findChildViewById(rootView, R.id.item_privacy);
        SettingItemView itemCommonWordsSetting = ViewBindings.findChildViewById(rootView, R.id.item_common_words_setting);
        SettingItemView itemBlacklist = ViewBindings.findChildViewById(rootView, R.id.item_blacklist);
        SettingItemView itemTeenMode = ViewBindings.findChildViewById(rootView, R.id.item_teen_mode);
        SettingItemView itemClearCache = ViewBindings.findChildViewById(rootView, R.id.item_clear_cache);
        SettingItemView itemReportList = ViewBindings.findChildViewById(rootView, R.id.item_report_list);
        SettingItemView itemFeedbackWeb = ViewBindings.findChildViewById(rootView, R.id.item_feedback_web);
        SettingItemView itemGuide = ViewBindings.findChildViewById(rootView, R.id.item_guide);
        SettingItemView itemShare = ViewBindings.findChildViewById(rootView, R.id.item_share);
        SettingItemView itemFeedback = ViewBindings.findChildViewById(rootView, R.id.item_feedback);
        SettingItemView itemMessage = ViewBindings.findChildViewById(rootView, R.id.item_message);
        SettingItemView itemChecklist = ViewBindings.findChildViewById(rootView, R.id.item_checklist);
        SettingItemView itemSdkInfo = ViewBindings.findChildViewById(rootView, R.id.item_sdk_info);
        SettingItemView itemAbout = ViewBindings.findChildViewById(rootView, R.id.item_about);
        SettingItemView itemLogout = ViewBindings.findChildViewById(rootView, R.id.item_logout);
        // All twenty-two lookups finish before this one test, and its message names
        // activity_setting only, so a missing row has to be traced by checking each id against the
        // layout.
        if (layout == null || itemRealCenter == null || itemRealName == null || itemRealPortrait == null || itemBindAccount == null || itemPermission == null || itemPriceSetting == null || itemPrivacy == null || itemCommonWordsSetting == null || itemBlacklist == null || itemTeenMode == null || itemClearCache == null || itemReportList == null || itemFeedbackWeb == null || itemGuide == null || itemShare == null || itemFeedback == null || itemMessage == null || itemChecklist == null || itemSdkInfo == null || itemAbout == null || itemLogout == null) {
            throw new NullPointerException("Missing required view in activity_setting");
        }
        // The cast follows the null test, so a root other than a ScrollView fails with
        // ClassCastException only after every row was found.
        return new SettingBinding((ScrollView) rootView, layout, itemRealCenter, itemRealName, itemRealPortrait, itemBindAccount, itemPermission, itemPriceSetting, itemPrivacy, itemCommonWordsSetting, itemBlacklist, itemTeenMode, itemClearCache, itemReportList, itemFeedbackWeb, itemGuide, itemShare, itemFeedback, itemMessage, itemChecklist, itemSdkInfo, itemAbout, itemLogout);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent gives the root layout params from its layout attributes; false
        // leaves attaching to the addView below.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no layout params are built for the root until it is placed in a container.
        return inflate(inflater, null, false);
    }
}
