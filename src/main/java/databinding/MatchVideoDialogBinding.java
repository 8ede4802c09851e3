/*
 * Gives typed, non-null references to the views of the match_video_dialog layout. Either inflate
 * overload creates the layout and hands its root to bind. bind looks up thirteen ids under that
 * root in a fixed order and stops at the first one that is absent. A complete set goes to the
 * private constructor, so every field is set exactly once and no partly filled binding is ever
 * returned. A missing view ends in a NullPointerException naming that id, and getRoot returns the
 * outer FrameLayout for the caller to place.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of MatchVideoDialog (match_video_dialog): the offer's cover video or picture, texts and answer buttons. */
public final class MatchVideoDialogBinding implements ViewBinding {
    /**
     * Also returned by getRoot; it is the view that was inflated or passed to bind, never the
     * parent it may have been added to.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView userCoverIv;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final ImageView realPortraitIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView extInfoTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView cardTv;

    @NonNull
    public final LinearLayout voiceCallBtn;

    @NonNull
    public final TextView voiceCallTv;

    @NonNull
    public final LinearLayout videoCallBtn;

    @NonNull
    public final TextView videoCallTv;

    @NonNull
    public final TextView submitBtn;

    private MatchVideoDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView userCoverIv, @NonNull VideoView videoView, @NonNull ImageView realPortraitIv, @NonNull TextView nameTv, @NonNull TextView extInfoTv, @NonNull TextView priceTv, @NonNull TextView cardTv, @NonNull LinearLayout voiceCallBtn, @NonNull TextView voiceCallTv, @NonNull LinearLayout videoCallBtn, @NonNull TextView videoCallTv, @NonNull TextView submitBtn) {
        this.rootView = rootView;
        this.container = container;
        this.userCoverIv = userCoverIv;
        this.videoView = videoView;
        this.realPortraitIv = realPortraitIv;
        this.nameTv = nameTv;
        this.extInfoTv = extInfoTv;
        this.priceTv = priceTv;
        this.cardTv = cardTv;
        this.voiceCallBtn = voiceCallBtn;
        this.voiceCallTv = voiceCallTv;
        this.videoCallBtn = videoCallBtn;
        this.videoCallTv = videoCallTv;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchVideoDialogBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break out of the block, it still holds the
        // id of the view that was not found.
        int id;
        // Any failed lookup breaks out to the error path below; the block can only end normally
        // through its return, so the throw runs only on a miss.
        missingId: {
            id = R.id.container;
            // The generic lookup casts to the declared variable type, so an id that belongs to a
            // different widget class throws ClassCastException here instead of reaching the null
            // check.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.user_cover_iv;
            ImageView userCoverIv = ViewBindings.findChildViewById(rootView, id);
            if (userCoverIv == null) {
                break missingId;
            }
            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            id = R.id.real_portrait_iv;
            ImageView realPortraitIv = ViewBindings.findChildViewById(rootView, id);
            if (realPortraitIv == null) {
                break missingId;
            }
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }
            id = R.id.ext_info_tv;
            TextView extInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (extInfoTv == null) {
                break missingId;
            }
            id = R.id.price_tv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }
            id = R.id.card_tv;
            TextView cardTv = ViewBindings.findChildViewById(rootView, id);
            if (cardTv == null) {
                break missingId;
            }
            id = R.id.voice_call_btn;
            LinearLayout voiceCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (voiceCallBtn == null) {
                break missingId;
            }
            id = R.id.voice_call_tv;
            TextView voiceCallTv = ViewBindings.findChildViewById(rootView, id);
            if (voiceCallTv == null) {
                break missingId;
            }
            id = R.id.video_call_btn;
            LinearLayout videoCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoCallBtn == null) {
                break missingId;
            }
            id = R.id.video_call_tv;
            TextView videoCallTv = ViewBindings.findChildViewById(rootView, id);
            if (videoCallTv == null) {
                break missingId;
            }
            id = R.id.submit_btn;
            TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }
            // The root is cast only after all lookups pass, so a root that is not a FrameLayout
            // fails here with ClassCastException even when every child exists.
            return new MatchVideoDialogBinding((FrameLayout) rootView, container, userCoverIv, videoView, realPortraitIv, nameTv, extInfoTv, priceTv, cardTv, voiceCallBtn, voiceCallTv, videoCallBtn, videoCallTv, submitBtn);
        }
        // getResourceName turns the numeric id into its package:type/name form; a missing
        // price_tv, for example, gives a message ending in id/price_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MatchVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout itself rather than the parent,
        // while the parent still supplies layout params; attaching is then done by hand.
        View root = inflater.inflate(R.layout.match_video_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view comes back detached and without parent layout params, so the
        // caller must add getRoot where it belongs.
        return inflate(inflater, null, false);
    }
}
