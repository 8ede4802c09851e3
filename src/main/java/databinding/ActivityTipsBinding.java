/*
 * Binds sixteen views of activity_tips. Several are held only as plain View, so callers can toggle
 * visibility or set listeners but need a cast for anything type-specific; the seven TextViews
 * carry text content. bind runs every findViewById first and then tests all results in one
 * condition, so the thrown message names the layout but not which id failed. Both inflate
 * overloads reach bind, which casts the root to LinearLayout for getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hefeizhigang.banai.R;

/** The views of activity_tips (TipsActivity). */
public final class ActivityTipsBinding implements ViewBinding {
    /**
     * Kept private; callers use getRoot for the root and rootLayout for the view with id
     * root_layout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found with findViewById, which checks rootView itself first, so this may be the same object
     * as the root if the root carries root_layout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Held as View, so only View methods are available without a cast.
     */
    @NonNull
    public final View switchLayout;
    @NonNull
    public final View switchBottomLayout;
    @NonNull
    public final View editTv;
    @NonNull
    public final View editLayout;
    @NonNull
    public final View replyLayout;
    @NonNull
    public final View voiceSignLayout;
    @NonNull
    public final View menuIv;
    @NonNull
    public final View emptyLayout;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView freeTimesTv;
    @NonNull
    public final TextView subTitleTv;
    @NonNull
    public final TextView freeUsedTv;
    @NonNull
    public final TextView noPaperTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView diamondTv;

    /**
     * The constructor carries no null annotations; bind's combined check is what keeps every field
     * non-null.
     */
    private ActivityTipsBinding(LinearLayout rootView, LinearLayout rootLayout, View switchLayout, View switchBottomLayout, View editTv, View editLayout, View replyLayout, View voiceSignLayout, View menuIv, View emptyLayout, TextView contentTv, TextView freeTimesTv, TextView subTitleTv, TextView freeUsedTv, TextView noPaperTv, TextView priceTv, TextView diamondTv) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.switchLayout = switchLayout;
        this.switchBottomLayout = switchBottomLayout;
        this.editTv = editTv;
        this.editLayout = editLayout;
        this.replyLayout = replyLayout;
        this.voiceSignLayout = voiceSignLayout;
        this.menuIv = menuIv;
        this.emptyLayout = emptyLayout;
        this.contentTv = contentTv;
        this.freeTimesTv = freeTimesTv;
        this.subTitleTv = subTitleTv;
        this.freeUsedTv = freeUsedTv;
        this.noPaperTv = noPaperTv;
        this.priceTv = priceTv;
        this.diamondTv = diamondTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; parent, if given, lends its layout params and must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_tips, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityTipsBinding bind(@NonNull View rootView) {
        LinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
        View switchLayout = rootView.findViewById(R.id.switch_layout);
        View switchBottomLayout = rootView.findViewById(R.id.switch_bottom_layout);
        View editTv = rootView.findViewById(R.id.edit_tv);
        View editLayout = rootView.findViewById(R.id.edit_layout);
        View replyLayout = rootView.findViewById(R.id.reply_layout);
        View voiceSignLayout = rootView.findViewById(R.id.voice_sign_layout);
        View menuIv = rootView.findViewById(R.id.menu_iv);
        View emptyLayout = rootView.findViewById(R.id.empty_layout);
        // findViewById returns a generic type here, so a view of another type under content_tv
        // would throw ClassCastException on this assignment instead of giving null.
        TextView contentTv = rootView.findViewById(R.id.content_tv);
        TextView freeTimesTv = rootView.findViewById(R.id.free_times_tv);
        TextView subTitleTv = rootView.findViewById(R.id.sub_title_tv);
        TextView freeUsedTv = rootView.findViewById(R.id.free_used_tv);
        TextView noPaperTv = rootView.findViewById(R.id.no_paper_tv);
        TextView priceTv = rootView.findViewById(R.id.price_tv);
        TextView diamondTv = rootView.findViewById(R.id.diamond_tv);
        // Sixteen null tests in one expression; when it fails, the absent id has to be found by
        // checking each lookup, because the message gives only the layout.
        if (rootLayout == null || switchLayout == null || switchBottomLayout == null || editTv == null || editLayout == null || replyLayout == null || voiceSignLayout == null || menuIv == null || emptyLayout == null || contentTv == null || freeTimesTv == null || subTitleTv == null || freeUsedTv == null || noPaperTv == null || priceTv == null || diamondTv == null) {
            throw new NullPointerException("Missing required view in activity_tips");
        }
        // The cast throws ClassCastException if the inflated root is not a LinearLayout; the
        // arguments follow the constructor's parameter order exactly.
        return new ActivityTipsBinding((LinearLayout) rootView, rootLayout, switchLayout, switchBottomLayout, editTv, editLayout, replyLayout, voiceSignLayout, menuIv, emptyLayout, contentTv, freeTimesTv, subTitleTv, freeUsedTv, noPaperTv, priceTv, diamondTv);
    }
}
