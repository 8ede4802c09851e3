/*
 * Wraps the views of the tax channel chooser: a content LinearLayout under a FrameLayout root, a
 * channel list, and cancel and confirm text buttons. inflate loads the layout and passes the root
 * to bind. bind checks each child in turn and throws for the first one that is absent; only when
 * all are found is the private constructor called.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The tax channel chooser (dialog_tax_channel).
 */
public final class DialogTaxChannelBinding implements ViewBinding {
    /**
     * This field is public as well as returned by getRoot. bind sets it by casting, so a root that
     * is not a FrameLayout fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView rvChannel;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    private DialogTaxChannelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContent, @NonNull RecyclerView rvChannel, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.rvChannel = rvChannel;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaxChannelBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.ll_content;
        LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
        if (llContent == null) {
            // Throwing at the call site ends the method here, so each later lookup runs only after
            // every earlier view was found.
            throw missing(rootView, id);
        }
        id = R.id.rv_channel;
        RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
        if (rvChannel == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_cancel;
        TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_confirm;
        TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm == null) {
            throw missing(rootView, id);
        }
        return new DialogTaxChannelBinding((FrameLayout) rootView, llContent, rvChannel, btnCancel, btnConfirm);
    }

    /**
     * Resolves the int id to its resource name for the message. It returns the exception rather
     * than throwing it; the caller does the throw.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogTaxChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached by hand below instead of by the inflater, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_tax_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaxChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
