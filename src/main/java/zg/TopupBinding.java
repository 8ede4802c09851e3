/*
 * Binds the views of dialog_topup: the content panel, an image, a task text and three text
 * buttons. inflate inflates the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks each view up in a fixed order and stops at the
 * first absent one, throwing a NullPointerException that names that id through missing. Only when
 * all six are found is the binding built, with the root cast to FrameLayout.
 */
package zg;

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
 * The "not enough diamonds" dialog (dialog_topup).
 */
public final class TopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView firstTopupIv;

    @NonNull
    public final TextView taskTv;

    @NonNull
    public final TextView topupButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView goBuyVip;

    private TopupBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView firstTopupIv, @NonNull TextView taskTv, @NonNull TextView topupButton, @NonNull TextView cancelButton, @NonNull TextView goBuyVip) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstTopupIv = firstTopupIv;
        this.taskTv = taskTv;
        this.topupButton = topupButton;
        this.cancelButton = cancelButton;
        this.goBuyVip = goBuyVip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopupBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // id is reassigned before each lookup, so the throw below always reports the id that was
        // just searched for.
        id = R.id.content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.first_topup_iv;
        ImageView firstTopupIv = ViewBindings.findChildViewById(rootView, id);
        if (firstTopupIv == null) {
            throw missing(rootView, id);
        }
        id = R.id.task_tv;
        TextView taskTv = ViewBindings.findChildViewById(rootView, id);
        if (taskTv == null) {
            throw missing(rootView, id);
        }
        id = R.id.topup_button;
        TextView topupButton = ViewBindings.findChildViewById(rootView, id);
        if (topupButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.cancel_button;
        TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.go_buy_vip;
        TextView goBuyVip = ViewBindings.findChildViewById(rootView, id);
        if (goBuyVip == null) {
            throw missing(rootView, id);
        }
        // Because of the cast, a root that is not a FrameLayout throws ClassCastException even
        // when every child is present.
        return new TopupBinding((FrameLayout) rootView, contentLayout, firstTopupIv, taskTv, topupButton, cancelButton, goBuyVip);
    }

    /**
     * getResourceName gives the full name in package:type/entry form, so the message names the
     * view's id rather than a bare number.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView. When it is false, the
        // view is returned detached.
        View root = inflater.inflate(R.layout.dialog_topup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped by the inflater.
        return inflate(inflater, null, false);
    }
}
