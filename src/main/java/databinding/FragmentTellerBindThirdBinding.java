/*
 * Gives typed access to the third-party account form in fragment_teller_bind_third: a tip label
 * and a bind button under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind looks up both ids in order and throws through the missing helper on the first one
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * The third-party account form (fragment_teller_bind_third).
 */
public final class FragmentTellerBindThirdBinding implements ViewBinding {
    /**
     * Public and final, readable directly as well as through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView btnBind;

    private FragmentTellerBindThirdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip, @NonNull TextView btnBind) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.btnBind = btnBind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTellerBindThirdBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.tv_tip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_bind;
        TextView btnBind = ViewBindings.findChildViewById(rootView, id);
        if (btnBind == null) {
            // Reached only after tv_tip was found, so this reports btn_bind alone.
            throw missing(rootView, id);
        }
        // The cast throws ClassCastException if the top view is not a LinearLayout.
        return new FragmentTellerBindThirdBinding((LinearLayout) rootView, tvTip, btnBind);
    }

    /**
     * Builds, but does not throw, the exception, with the id's resource name appended; bind throws
     * it.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTellerBindThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false for the inflater; addView attaches afterwards and throws if parent is
        // null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_teller_bind_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTellerBindThirdBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and its layout_ attributes without layout params
        // until it is added.
        return inflate(inflater, null, false);
    }
}
