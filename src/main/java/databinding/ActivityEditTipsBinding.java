/*
 * Holds six child views of activity_edit_tips under a LinearLayout root. inflate builds the tree
 * and passes its root to bind. bind uses the platform findViewById, which tests the root itself
 * before its children, and throws one NullPointerException naming the layout if any view is
 * missing. rootView is private, so getRoot is the only way to reach it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.hefeizhigang.banai.R;

/** The views of activity_edit_tips (EditTipsActivity). */
public final class ActivityEditTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View titleLeft;
    @NonNull
    public final EditText contentEdit;
    /**
     * A CheckedTextView, so it has a checked state besides its text.
     */
    @NonNull
    public final CheckedTextView counter;
    @NonNull
    public final View sendTv;
    @NonNull
    public final View voiceTipsLayout;
    @NonNull
    public final TextView voiceSignTv;

    private ActivityEditTipsBinding(LinearLayout rootView, View titleLeft, EditText contentEdit, CheckedTextView counter, View sendTv, View voiceTipsLayout, TextView voiceSignTv) {
        this.rootView = rootView;
        this.titleLeft = titleLeft;
        this.contentEdit = contentEdit;
        this.counter = counter;
        this.sendTv = sendTv;
        this.voiceTipsLayout = voiceTipsLayout;
        this.voiceSignTv = voiceSignTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_tips, parent, false);
        // parent is used for layout params during inflation, but the view is added only when
        // asked, so attachToParent true needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityEditTipsBinding bind(@NonNull View rootView) {
        // titleLeft, sendTv and voiceTipsLayout are kept as plain Views, so only View methods
        // apply to them without a cast.
        View titleLeft = rootView.findViewById(R.id.title_left);
        EditText contentEdit = rootView.findViewById(R.id.content_edit);
        CheckedTextView counter = rootView.findViewById(R.id.counter);
        View sendTv = rootView.findViewById(R.id.send_tv);
        View voiceTipsLayout = rootView.findViewById(R.id.voice_tips_layout);
        TextView voiceSignTv = rootView.findViewById(R.id.voice_sign_tv);
        // A single combined check, so the message names the layout but not which of the six views
        // is absent.
        if (titleLeft == null || contentEdit == null || counter == null || sendTv == null || voiceTipsLayout == null || voiceSignTv == null) {
            throw new NullPointerException("Missing required view in activity_edit_tips");
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityEditTipsBinding((LinearLayout) rootView, titleLeft, contentEdit, counter, sendTv, voiceTipsLayout, voiceSignTv);
    }
}
