/*
 * Holds typed references to the ten views of dialog_call: a close image, an effect image, audio
 * and video call buttons, their invite layouts and VIP-use texts, and two privacy texts. bind
 * looks up each view in a fixed order inside a labeled block and leaves the block at the first
 * missing one, with id still naming it, so the exception can report that view by resource name.
 * inflate creates the layout and passes its root to bind. Every field is final and public, so the
 * owning dialog can use the views directly.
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
import com.hefeizhigang.banai.R;

/** The views of CallDialog (dialog_call): voice/video call buttons with prices, VIP call invites, the effects entry and the two rule links. */
public final class DialogCallBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView effectIv;

    @NonNull
    public final TextView btnAudioCall;

    @NonNull
    public final LinearLayout inviteLayoutAudioCall;

    @NonNull
    public final TextView tvAudioVipUse;

    @NonNull
    public final TextView btnVideoCall;

    @NonNull
    public final LinearLayout inviteLayoutVideoCall;

    @NonNull
    public final TextView tvVideoVipUse;

    @NonNull
    public final TextView privacyOne;

    @NonNull
    public final TextView privacyTwo;

    /**
     * Only bind calls this private constructor, after checking that every argument is non-null.
     * The argument order must match the bind call exactly, because most arguments share the
     * TextView type and a swap would still compile.
     */
    private DialogCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull ImageView effectIv, @NonNull TextView btnAudioCall, @NonNull LinearLayout inviteLayoutAudioCall, @NonNull TextView tvAudioVipUse, @NonNull TextView btnVideoCall, @NonNull LinearLayout inviteLayoutVideoCall, @NonNull TextView tvVideoVipUse, @NonNull TextView privacyOne, @NonNull TextView privacyTwo) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.effectIv = effectIv;
        this.btnAudioCall = btnAudioCall;
        this.inviteLayoutAudioCall = inviteLayoutAudioCall;
        this.tvAudioVipUse = tvAudioVipUse;
        this.btnVideoCall = btnVideoCall;
        this.inviteLayoutVideoCall = inviteLayoutVideoCall;
        this.tvVideoVipUse = tvVideoVipUse;
        this.privacyOne = privacyOne;
        this.privacyTwo = privacyTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip the constructor. id is assigned before
        // each search, so after a break it holds the failing view's id. For example, with
        // btn_audio_call missing, btn_close and effect_iv are found, id becomes
        // R.id.btn_audio_call, and the remaining seven views are never searched.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.effect_iv;
            ImageView effectIv = ViewBindings.findChildViewById(rootView, id);
            if (effectIv == null) {
                break missingId;
            }
            id = R.id.btn_audio_call;
            TextView btnAudioCall = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioCall == null) {
                break missingId;
            }
            id = R.id.invite_layout_audio_call;
            LinearLayout inviteLayoutAudioCall = ViewBindings.findChildViewById(rootView, id);
            if (inviteLayoutAudioCall == null) {
                break missingId;
            }
            id = R.id.tv_audio_vip_use;
            TextView tvAudioVipUse = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioVipUse == null) {
                break missingId;
            }
            id = R.id.btn_video_call;
            TextView btnVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCall == null) {
                break missingId;
            }
            id = R.id.invite_layout_video_call;
            LinearLayout inviteLayoutVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (inviteLayoutVideoCall == null) {
                break missingId;
            }
            id = R.id.tv_video_vip_use;
            TextView tvVideoVipUse = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoVipUse == null) {
                break missingId;
            }
            id = R.id.privacy_one;
            TextView privacyOne = ViewBindings.findChildViewById(rootView, id);
            if (privacyOne == null) {
                break missingId;
            }
            id = R.id.privacy_two;
            TextView privacyTwo = ViewBindings.findChildViewById(rootView, id);
            if (privacyTwo == null) {
                break missingId;
            }
            // Reached only when all ten lookups found a view; the LinearLayout cast throws
            // ClassCastException for any other root type.
            return new DialogCallBinding((LinearLayout) rootView, btnClose, effectIv, btnAudioCall, inviteLayoutAudioCall, tvAudioVipUse, btnVideoCall, inviteLayoutVideoCall, tvVideoVipUse, privacyOne, privacyTwo);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message points
        // at the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent contributes layout params only; the addView below
        // attaches on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }
}
