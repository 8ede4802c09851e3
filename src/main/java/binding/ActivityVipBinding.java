/*
 * View binding for activity_vip. inflate builds the layout and bind looks up each required view,
 * failing with that view's resource name if one is absent. The two included layouts are wrapped by
 * their own binding classes, and all fields are final and set once.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.databinding.VipLayoutBinding;
import com.hefeizhigang.banai.R;
import databinding.LayoutNoNetworkBinding;

/**
 * The VIP page (activity_vip): top bar, member card, plans and privileges.
 */
public final class ActivityVipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final LayoutNoNetworkBinding noNetworkLayout;

    @NonNull
    public final VipLayoutBinding vipLayout;

    private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop, @NonNull NestedScrollView nsv, @NonNull ImageView ivUser, @NonNull TextView tvNickname, @NonNull TextView tvStatus, @NonNull LayoutNoNetworkBinding noNetworkLayout, @NonNull VipLayoutBinding vipLayout) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.nsv = nsv;
        this.ivUser = ivUser;
        this.tvNickname = tvNickname;
        this.tvStatus = tvStatus;
        this.noNetworkLayout = noNetworkLayout;
        this.vipLayout = vipLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // The single id variable is reused for every lookup, so a failing branch always reports
        // the id just searched.
        id = R.id.cl_top;
        ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
        if (clTop == null) {
            throw missing(rootView, id);
        }
        id = R.id.nsv;
        NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
        if (nsv == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_user;
        ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
        if (ivUser == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_nickname;
        TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
        if (tvNickname == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_status;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            throw missing(rootView, id);
        }
        id = R.id.no_network_layout;
        View noNetworkLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (noNetworkLayoutView == null) {
            throw missing(rootView, id);
        }
        // The included root is handed to LayoutNoNetworkBinding.bind, so noNetworkLayout exposes
        // that layout's own views.
        LayoutNoNetworkBinding noNetworkLayout = LayoutNoNetworkBinding.bind(noNetworkLayoutView);
        id = R.id.vip_layout;
        View vipLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (vipLayoutView == null) {
            throw missing(rootView, id);
        }
        VipLayoutBinding vipLayout = VipLayoutBinding.bind(vipLayoutView);
        return new ActivityVipBinding((ConstraintLayout) rootView, clTop, nsv, ivUser, tvNickname, tvStatus, noNetworkLayout, vipLayout);
    }

    /**
     * Returns the exception rather than throwing it, so bind can throw it. getResourceName turns
     * the numeric id into its full name, ending in id/cl_top for example.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the parent only supplies layout params; attaching happens by
        // addView afterwards, and bind runs on the new root either way.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes from the XML are not applied, and the
        // caller must attach the returned root.
        return inflate(inflater, null, false);
    }
}
