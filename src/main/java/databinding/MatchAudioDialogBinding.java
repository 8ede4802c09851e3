/*
 * Binds the fast-match voice offer dialog: a FrameLayout root holding a LinearLayout container,
 * two portrait images, several texts and two button-like texts. Both inflate overloads inflate
 * match_audio_dialog and pass the root to bind. bind checks each of the nine ids right after its
 * lookup, in layout field order, and throws with that id's full resource name at the first miss,
 * so later ids are never searched. The result gives callers direct references to fill in the offer
 * and attach click handlers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The fast-match voice offer (match_audio_dialog).
 */
public final class MatchAudioDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A LinearLayout inside the FrameLayout root, so the root and this container are two different
     * views.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView portraitIv;

    /**
     * A separate image from portraitIv; both must be present in the layout for bind to succeed.
     */
    @NonNull
    public final ImageView realPortraitIv;

    @NonNull
    public final TextView nicknameTv;

    @NonNull
    public final TextView extInfoTv;

    @NonNull
    public final TextView subTitleTv;

    @NonNull
    public final TextView priceTv;

    /**
     * callBtn and submitBtn are TextView, so they offer only TextView members even though they act
     * as buttons.
     */
    @NonNull
    public final TextView callBtn;

    @NonNull
    public final TextView submitBtn;

    /**
     * Ten positional parameters, seven of them TextView, so swapping two text arguments in bind
     * compiles but mixes up the fields.
     */
    private MatchAudioDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView portraitIv, @NonNull ImageView realPortraitIv, @NonNull TextView nicknameTv, @NonNull TextView extInfoTv, @NonNull TextView subTitleTv, @NonNull TextView priceTv, @NonNull TextView callBtn, @NonNull TextView submitBtn) {
        this.rootView = rootView;
        this.container = container;
        this.portraitIv = portraitIv;
        this.realPortraitIv = realPortraitIv;
        this.nicknameTv = nicknameTv;
        this.extInfoTv = extInfoTv;
        this.subTitleTv = subTitleTv;
        this.priceTv = priceTv;
        this.callBtn = callBtn;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchAudioDialogBinding bind(@NonNull View rootView) {
        // Each lookup is checked at once; a missing container throws before portrait_iv or any
        // later id is searched.
        LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {
            // The message is built by string concatenation with the resource name, e.g. a missing
            // container yields the prefix followed by the full name of the container id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
        }
        ImageView portraitIv = ViewBindings.findChildViewById(rootView, R.id.portrait_iv);
        if (portraitIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.portrait_iv));
        }
        // real_portrait_iv is checked only after portrait_iv was found, so with both absent the
        // message names portrait_iv.
        ImageView realPortraitIv = ViewBindings.findChildViewById(rootView, R.id.real_portrait_iv);
        if (realPortraitIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.real_portrait_iv));
        }
        TextView nicknameTv = ViewBindings.findChildViewById(rootView, R.id.nickname_tv);
        if (nicknameTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nickname_tv));
        }
        TextView extInfoTv = ViewBindings.findChildViewById(rootView, R.id.ext_info_tv);
        if (extInfoTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ext_info_tv));
        }
        TextView subTitleTv = ViewBindings.findChildViewById(rootView, R.id.sub_title_tv);
        if (subTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sub_title_tv));
        }
        // The order of these checks decides which id a failure reports when several are absent:
        // the earliest in this sequence wins.
        TextView priceTv = ViewBindings.findChildViewById(rootView, R.id.price_tv);
        if (priceTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_tv));
        }
        TextView callBtn = ViewBindings.findChildViewById(rootView, R.id.call_btn);
        if (callBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.call_btn));
        }
        // The last check; reaching past it means all nine views were found.
        TextView submitBtn = ViewBindings.findChildViewById(rootView, R.id.submit_btn);
        if (submitBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_btn));
        }
        // Casts the root to FrameLayout; a different root type fails here with ClassCastException
        // after every lookup succeeded.
        return new MatchAudioDialogBinding((FrameLayout) rootView, container, portraitIv, realPortraitIv, nicknameTv, extInfoTv, subTitleTv, priceTv, callBtn, submitBtn);
    }

    @NonNull
    public static MatchAudioDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so the parent only lends layout parameters; the addView below
        // attaches and needs a non-null parent.
        View root = inflater.inflate(R.layout.match_audio_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: no parent layout parameters, and the root is left unattached
        // for the caller, for example a dialog, to place.
        return inflate(inflater, null, false);
    }
}
