/*
 * Binds the loading dialog's layout: a top view and a message text under a LinearLayout root. The
 * class has no inflate, so a binding comes only from bind on a view that is already inflated.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of LoadingDialog (dialog_loading_message): a spinner and a message. */
public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so only View members are available through it.
     */
    @NonNull
    public final View viewTop;

    @NonNull
    public final TextView tvMsg;

    private LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull View viewTop, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // Both lookups run before the combined check, whose message names the layout but not the
        // missing view.
        View viewTop = ViewBindings.findChildViewById(rootView, R.id.view_top);
        TextView tvMsg = ViewBindings.findChildViewById(rootView, R.id.tv_msg);
        if (viewTop == null || tvMsg == null) {
            throw new NullPointerException("Missing required view in dialog_loading_message");
        }
        // Casts the root to LinearLayout, so a root of another type fails here with
        // ClassCastException.
        return new LoadingDialogBinding((LinearLayout) rootView, viewTop, tvMsg);
    }
}
