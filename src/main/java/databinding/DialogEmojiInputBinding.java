/*
 * Holds typed references to dialog_emoji_input: an emotion PanelView, an EditText, a send text,
 * and audio and emotion images under a FrameLayout root. bind finds all five views before checking
 * any of them, then wraps them. inflate creates the layout and hands its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.effective.android.panel.view.panel.PanelView;
import com.hefeizhigang.banai.R;

/** The views of dialog_emoji_input (EmojiInputDialog). */
public final class DialogEmojiInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final PanelView panelEmotion;
    @NonNull
    public final EditText etText;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final ImageView ivAudio;
    @NonNull
    public final ImageView ivEmotion;

    private DialogEmojiInputBinding(FrameLayout rootView, PanelView panelEmotion, EditText etText, TextView tvSend, ImageView ivAudio, ImageView ivEmotion) {
        this.rootView = rootView;
        this.panelEmotion = panelEmotion;
        this.etText = etText;
        this.tvSend = tvSend;
        this.ivAudio = ivAudio;
        this.ivEmotion = ivEmotion;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEmojiInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEmojiInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_emoji_input, parent, false);
        // attachToRoot was false above; attaching happens here only on request and fails on a null
        // parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogEmojiInputBinding bind(@NonNull View rootView) {
        // Uses View.findViewById rather than ViewBindings.findChildViewById, so rootView itself
        // can also match an id; the other bindings here search only the root's descendants.
        PanelView panelEmotion = rootView.findViewById(R.id.panel_emotion);
        EditText etText = rootView.findViewById(R.id.et_text);
        TextView tvSend = rootView.findViewById(R.id.tv_send);
        ImageView ivAudio = rootView.findViewById(R.id.iv_audio);
        ImageView ivEmotion = rootView.findViewById(R.id.iv_emotion);
        // There is a single check after all the lookups, so the message names the layout, not the
        // missing id.
        if (panelEmotion == null || etText == null || tvSend == null || ivAudio == null || ivEmotion == null) {
            throw new NullPointerException("Missing required view in dialog_emoji_input");
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new DialogEmojiInputBinding((FrameLayout) rootView, panelEmotion, etText, tvSend, ivAudio, ivEmotion);
    }
}
