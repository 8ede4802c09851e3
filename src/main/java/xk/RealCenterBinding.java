/*
 * Binds the real center activity layout: a LinearLayout root with a top bar view, two image and
 * text pairs, and a warning TextView. inflate creates the tree and passes it to bind, which runs
 * six lookups, rejects the tree if any is null, and then casts the root. Only then does it build
 * an instance whose fields are all non-null and fixed.
 */
package xk;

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

/** The views of RealCenterActivity (activity_real_center). */
public final class RealCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Plain View type, so topBar offers only View methods unless the caller casts it.
     */
    @NonNull
    public final View topBar;

    @NonNull
    public final ImageView ivRealName;

    @NonNull
    public final TextView tvRealName;

    @NonNull
    public final ImageView ivRealHeader;

    @NonNull
    public final TextView tvRealHeader;

    @NonNull
    public final TextView tvWarning;

    private RealCenterBinding(@NonNull LinearLayout rootView, @NonNull View topBar, @NonNull ImageView ivRealName, @NonNull TextView tvRealName, @NonNull ImageView ivRealHeader, @NonNull TextView tvRealHeader, @NonNull TextView tvWarning) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.ivRealName = ivRealName;
        this.tvRealName = tvRealName;
        this.ivRealHeader = ivRealHeader;
        this.tvRealHeader = tvRealHeader;
        this.tvWarning = tvWarning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RealCenterBinding bind(@NonNull View rootView) {
        // Each lookup walks rootView's children in order and returns the first subtree match, so
        // an id repeated in two branches resolves to the earlier branch.
        View topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
        ImageView ivRealName = ViewBindings.findChildViewById(rootView, R.id.iv_real_name);
        TextView tvRealName = ViewBindings.findChildViewById(rootView, R.id.tv_real_name);
        ImageView ivRealHeader = ViewBindings.findChildViewById(rootView, R.id.iv_real_header);
        TextView tvRealHeader = ViewBindings.findChildViewById(rootView, R.id.tv_real_header);
        TextView tvWarning = ViewBindings.findChildViewById(rootView, R.id.tv_warning);
        // One test covers all six lookups, so the message names the layout but not the absent id.
        if (topBar == null || ivRealName == null || tvRealName == null || ivRealHeader == null || tvRealHeader == null || tvWarning == null) {
            throw new NullPointerException("Missing required view in activity_real_center");
        }
        // The cast runs after the null test; a root that is not a LinearLayout throws
        // ClassCastException here.
        return new RealCenterBinding((LinearLayout) rootView, topBar, ivRealName, tvRealName, ivRealHeader, tvRealHeader, tvWarning);
    }

    @NonNull
    public static RealCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.activity_real_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RealCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
