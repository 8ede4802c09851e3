/*
 * Exposes the eleven views of the dialog_update layout: texts, four action TextViews, the button
 * and progress containers, and the progress bar with its label. Instances come only from bind,
 * given a view whose layout was already inflated, because the constructor is private. bind looks
 * up every child first and then checks them all in one condition. A missing view therefore fails
 * with a single message that names the layout, not the view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of UpdateDialog (dialog_update): the new version's texts, the buttons and the download progress. */
public final class UpdateDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView version;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView update;

    @NonNull
    public final TextView feedback;

    @NonNull
    public final TextView later;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView version,
            @NonNull TextView info, @NonNull TextView close, @NonNull TextView update, @NonNull TextView feedback,
            @NonNull TextView later, @NonNull LinearLayout buttonLayout, @NonNull LinearLayout progressLayout,
            @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
        this.rootView = rootView;
        this.title = title;
        this.version = version;
        this.info = info;
        this.close = close;
        this.update = update;
        this.feedback = feedback;
        this.later = later;
        this.buttonLayout = buttonLayout;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds the popup's content view (the inflated dialog_update). */
    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        // All lookups run before any check, so a missing id does not stop the later lookups; each
        // search starts at rootView.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        TextView version = ViewBindings.findChildViewById(rootView, R.id.version);
        TextView info = ViewBindings.findChildViewById(rootView, R.id.info);
        TextView close = ViewBindings.findChildViewById(rootView, R.id.close);
        TextView update = ViewBindings.findChildViewById(rootView, R.id.update);
        TextView feedback = ViewBindings.findChildViewById(rootView, R.id.feedback);
        TextView later = ViewBindings.findChildViewById(rootView, R.id.later);
        LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, R.id.button_layout);
        LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progress_layout);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        TextView progressText = ViewBindings.findChildViewById(rootView, R.id.progress_text);
        // A null anywhere fails the whole bind. The message does not say which view was missing,
        // only that one was.
        if (title == null || version == null || info == null || close == null || update == null || feedback == null
                || later == null || buttonLayout == null || progressLayout == null || progressBar == null
                || progressText == null) {
            throw new NullPointerException("Missing required view in dialog_update");
        }
        // The root must be a LinearLayout, or the cast throws a ClassCastException. Every field is
        // non-null once the constructor runs.
        return new UpdateDialogBinding((LinearLayout) rootView, title, version, info, close, update, feedback, later,
                buttonLayout, progressLayout, progressBar, progressText);
    }
}
