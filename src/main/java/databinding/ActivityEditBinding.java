/*
 * Gives typed access to thirty child views of the activity_edit layout and to its LinearLayout
 * root. inflate creates the layout and passes its root to bind. bind first looks up every view and
 * then checks them all in one condition. A missing id therefore fails with a single
 * NullPointerException that names the layout but not the view. All references are final and set
 * once by the private constructor, so an instance exists only after every lookup has succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.SettingItemView;
import com.hefeizhigang.banai.R;

/** The views of EditorActivity (activity_edit). */
public final class ActivityEditBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind only searches beneath it, so
     * no other field can refer to the root itself.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final ImageView leftIv;

    @NonNull
    public final TextView titleTv;

    /**
     * Typed only as View, so callers get just View methods such as setVisibility or
     * setOnClickListener without a cast.
     */
    @NonNull
    public final View container;

    @NonNull
    public final ImageView portraitIv;

    /**
     * clRealAuth, videoCoverLayout, audioSignLayout and wishLayout are each held as a plain View
     * next to the child that shows their content, so the whole group and the child can be handled
     * separately.
     */
    @NonNull
    public final View clRealAuth;

    @NonNull
    public final TextView realAuthTv;

    /**
     * A RecyclerView shows nothing until the caller sets an adapter and a layout manager on it.
     */
    @NonNull
    public final RecyclerView photoRv;

    @NonNull
    public final View videoCoverLayout;

    @NonNull
    public final ImageView videoCoverIv;

    @NonNull
    public final View audioSignLayout;

    /**
     * A CompoundButton, so besides clicks it carries a checked state that can be read and toggled.
     */
    @NonNull
    public final CompoundButton audioSignPlayIv;

    /**
     * ProgressBar whose range and current value are left to the caller.
     */
    @NonNull
    public final ProgressBar audioProgress;

    @NonNull
    public final TextView audioLengthTv;

    @NonNull
    public final View wishLayout;

    @NonNull
    public final TextView wishTv;

    /**
     * The ten SettingItemView rows, from item_nickname to item_expect_tag, share one type, so code
     * that treats them alike can handle them as a group.
     */
    @NonNull
    public final SettingItemView itemNickname;

    @NonNull
    public final SettingItemView itemBirthday;

    @NonNull
    public final SettingItemView itemHeight;

    @NonNull
    public final SettingItemView itemWeight;

    @NonNull
    public final SettingItemView itemProfession;

    @NonNull
    public final SettingItemView itemIncome;

    @NonNull
    public final SettingItemView itemHometown;

    @NonNull
    public final SettingItemView itemAddress;

    @NonNull
    public final SettingItemView itemTarget;

    @NonNull
    public final SettingItemView itemSelfGoodTag;

    @NonNull
    public final SettingItemView itemExpectTag;

    @NonNull
    public final TextView saveButton;

    /**
     * Both are plain Views; only their visibility and listeners are reachable without a cast.
     */
    @NonNull
    public final View noNetworkLayout;

    @NonNull
    public final View loadingLottie;

    /**
     * Takes its arguments in the field order, which is also the order bind passes them. Most
     * parameters share a type, so swapping two of the same type would compile and silently bind
     * the wrong view.
     */
    private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topBar, @NonNull ImageView leftIv, @NonNull TextView titleTv, @NonNull View container, @NonNull ImageView portraitIv, @NonNull View clRealAuth, @NonNull TextView realAuthTv, @NonNull RecyclerView photoRv, @NonNull View videoCoverLayout, @NonNull ImageView videoCoverIv, @NonNull View audioSignLayout, @NonNull CompoundButton audioSignPlayIv, @NonNull ProgressBar audioProgress, @NonNull TextView audioLengthTv, @NonNull View wishLayout, @NonNull TextView wishTv, @NonNull SettingItemView itemNickname, @NonNull SettingItemView itemBirthday, @NonNull SettingItemView itemHeight, @NonNull SettingItemView itemWeight, @NonNull SettingItemView itemProfession, @NonNull SettingItemView itemIncome, @NonNull SettingItemView itemHometown, @NonNull SettingItemView itemAddress, @NonNull SettingItemView itemTarget, @NonNull SettingItemView itemSelfGoodTag, @NonNull SettingItemView itemExpectTag, @NonNull TextView saveButton, @NonNull View noNetworkLayout, @NonNull View loadingLottie) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.leftIv = leftIv;
        this.titleTv = titleTv;
        this.container = container;
        this.portraitIv = portraitIv;
        this.clRealAuth = clRealAuth;
        this.realAuthTv = realAuthTv;
        this.photoRv = photoRv;
        this.videoCoverLayout = videoCoverLayout;
        this.videoCoverIv = videoCoverIv;
        this.audioSignLayout = audioSignLayout;
        this.audioSignPlayIv = audioSignPlayIv;
        this.audioProgress = audioProgress;
        this.audioLengthTv = audioLengthTv;
        this.wishLayout = wishLayout;
        this.wishTv = wishTv;
        this.itemNickname = itemNickname;
        this.itemBirthday = itemBirthday;
        this.itemHeight = itemHeight;
        this.itemWeight = itemWeight;
        this.itemProfession = itemProfession;
        this.itemIncome = itemIncome;
        this.itemHometown = itemHometown;
        this.itemAddress = itemAddress;
        this.itemTarget = itemTarget;
        this.itemSelfGoodTag = itemSelfGoodTag;
        this.itemExpectTag = itemExpectTag;
        this.saveButton = saveButton;
        this.noNetworkLayout = noNetworkLayout;
        this.loadingLottie = loadingLottie;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditBinding bind(@NonNull View rootView) {
        // Every lookup runs before any check. A view that is found under the id but belongs to
        // another class fails here with ClassCastException at the assignment, not with the null
        // check below.
        LinearLayout topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
        ImageView leftIv = ViewBindings.findChildViewById(rootView, R.id.left_iv);
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        View container = ViewBindings.findChildViewById(rootView, R.id.container);
        ImageView portraitIv = ViewBindings.findChildViewById(rootView, R.id.portrait_iv);
        View clRealAuth = ViewBindings.findChildViewById(rootView, R.id.cl_real_auth);
        TextView realAuthTv = ViewBindings.findChildViewById(rootView, R.id.real_auth_tv);
        RecyclerView photoRv = ViewBindings.findChildViewById(rootView, R.id.photo_rv);
        View videoCoverLayout = ViewBindings.findChildViewById(rootView, R.id.video_cover_layout);
        ImageView videoCoverIv = ViewBindings.findChildViewById(rootView, R.id.video_cover_iv);
        View audioSignLayout = ViewBindings.findChildViewById(rootView, R.id.audio_sign_layout);
        CompoundButton audioSignPlayIv = ViewBindings.findChildViewById(rootView, R.id.audio_sign_play_iv);
        ProgressBar audioProgress = ViewBindings.findChildViewById(rootView, R.id.audio_progress);
        TextView audioLengthTv = ViewBindings.findChildViewById(rootView, R.id.audio_length_tv);
        View wishLayout = ViewBindings.findChildViewById(rootView, R.id.wish_layout);
        TextView wishTv = ViewBindings.findChildViewById(rootView, R.id.wish_tv);
        SettingItemView itemNickname = ViewBindings.findChildViewById(rootView, R.id.item_nickname);
        SettingItemView itemBirthday = ViewBindings.findChildViewById(rootView, R.id.item_birthday);
        SettingItemView itemHeight = ViewBindings.findChildViewById(rootView, R.id.item_height);
        SettingItemView itemWeight = ViewBindings.findChildViewById(rootView, R.id.item_weight);
        SettingItemView itemProfession = ViewBindings.findChildViewById(rootView, R.id.item_profession);
        SettingItemView itemIncome = ViewBindings.findChildViewById(rootView, R.id.item_income);
        SettingItemView itemHometown = ViewBindings.findChildViewById(rootView, R.id.item_hometown);
        SettingItemView itemAddress = ViewBindings.findChildViewById(rootView, R.id.item_address);
        SettingItemView itemTarget = ViewBindings.findChildViewById(rootView, R.id.item_target);
        SettingItemView itemSelfGoodTag = ViewBindings.findChildViewById(rootView, R.id.item_self_good_tag);
        SettingItemView itemExpectTag = ViewBindings.findChildViewById(rootView, R.id.item_expect_tag);
        TextView saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
        View noNetworkLayout = ViewBindings.findChildViewById(rootView, R.id.no_network_layout);
        View loadingLottie = ViewBindings.findChildViewById(rootView, R.id.loading_lottie);
        // One combined condition means the message is the same whether one view or several are
        // absent; finding the culprit means checking the layout against these ids.
        if (topBar == null || leftIv == null || titleTv == null || container == null || portraitIv == null || clRealAuth == null || realAuthTv == null || photoRv == null || videoCoverLayout == null || videoCoverIv == null || audioSignLayout == null || audioSignPlayIv == null || audioProgress == null || audioLengthTv == null || wishLayout == null || wishTv == null || itemNickname == null || itemBirthday == null || itemHeight == null || itemWeight == null || itemProfession == null || itemIncome == null || itemHometown == null || itemAddress == null || itemTarget == null || itemSelfGoodTag == null || itemExpectTag == null || saveButton == null || noNetworkLayout == null || loadingLottie == null) {
            throw new NullPointerException("Missing required view in activity_edit");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout, even when all
        // thirty children were found.
        return new ActivityEditBinding((LinearLayout) rootView, topBar, leftIv, titleTv, container, portraitIv, clRealAuth, realAuthTv, photoRv, videoCoverLayout, videoCoverIv, audioSignLayout, audioSignPlayIv, audioProgress, audioLengthTv, wishLayout, wishTv, itemNickname, itemBirthday, itemHeight, itemWeight, itemProfession, itemIncome, itemHometown, itemAddress, itemTarget, itemSelfGoodTag, itemExpectTag, saveButton, noNetworkLayout, loadingLottie);
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; the view is added by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gives the root no layout params, and the caller must attach
        // it.
        return inflate(inflater, null, false);
    }
}
