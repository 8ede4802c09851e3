/*
 * Binds the no-network page, whose one required view tv_retry sits in a LinearLayout root. Both
 * inflate overloads pass the root to bind, which throws naming tv_retry if the id is absent. The
 * binding then exposes the same button through two fields.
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
 * The no-network page (layout_no_network): the retry button is reachable as tvRetry and as retry.
 */
public final class LayoutNoNetworkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvRetry;

    /**
     * Holds the very same object as tvRetry, not a second view.
     */
    @NonNull
    public final TextView retry;

    private LayoutNoNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRetry) {
        this.rootView = rootView;
        this.tvRetry = tvRetry;
        // Because both fields reference one view, a click listener set through either replaces one
        // set through the other.
        this.retry = tvRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoNetworkBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        // The only lookup; its failure message comes from missing with the resource name of
        // tv_retry.
        id = R.id.tv_retry;
        TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
        if (tvRetry == null) {
            throw missing(rootView, id);
        }
        return new LayoutNoNetworkBinding((LinearLayout) rootView, tvRetry);
    }

    /**
     * Returns rather than throws, so bind can write throw missing(...) and still compile as ending
     * there.
     */
    private static NullPointerException missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false during inflation; the optional addView below attaches and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
