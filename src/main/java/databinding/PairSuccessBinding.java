/*
 * Builds typed references to the pair_success view tree: a root LinearLayout, two avatar
 * ImageViews and two TextViews used as send and close buttons. Callers either call inflate, which
 * always ends by passing the new root to bind, or give an already inflated root to bind
 * themselves. bind either returns an instance with every view found or throws, so no field of a
 * live instance is ever null.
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

/** The views of PairSuccessDialog (pair_success): both avatars, send and close. */
public final class PairSuccessBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; bind casts the root it is given to LinearLayout before
     * storing it, so a root of any other type fails with ClassCastException there.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLeftHead;

    @NonNull
    public final ImageView ivRightHead;

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final TextView closeButton;

    private PairSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftHead, @NonNull ImageView ivRightHead, @NonNull TextView sendButton, @NonNull TextView closeButton) {
        this.rootView = rootView;
        this.ivLeftHead = ivLeftHead;
        this.ivRightHead = ivRightHead;
        this.sendButton = sendButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the four ids in a fixed order inside a labelled block, and id always holds the id
     * being tried. The first lookup that returns null breaks out with id still set, and the code
     * after the block turns it into a resource name for the message. For example, if iv_left_head
     * is found but iv_right_head is not, the exception names iv_right_head, in the form
     * package:id/iv_right_head, and send_button and close_button are never searched.
     */
    @NonNull
    public static PairSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_left_head;
            ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftHead == null) {
                break missingId;
            }
            id = R.id.iv_right_head;
            ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
            if (ivRightHead == null) {
                break missingId;
            }
            id = R.id.send_button;
            TextView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new PairSuccessBinding((LinearLayout) rootView, ivLeftHead, ivRightHead, sendButton, closeButton);
        }
        // Runs only after a break, because the block itself ends in return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PairSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can still build the root's layout
        // params from it, while the call returns the layout's own root rather than the parent.
        // Attaching is then done by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.pair_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }
}
