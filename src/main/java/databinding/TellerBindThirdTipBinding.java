/*
 * Binds the activity_teller_bind_third_tip layout, whose LinearLayout root holds one required
 * BaseTitleBar. The inflate overloads inflate the layout and hand the root to bind, which finds
 * the title bar by id or throws an exception built by missing. Unlike some sibling bindings, the
 * root is a public field as well as the value getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/**
 * The account binding host (activity_teller_bind_third_tip): the form goes into fragment_container.
 */
public final class TellerBindThirdTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    private TellerBindThirdTipBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellerBindThirdTipBinding bind(@NonNull View rootView) {
        // Each view is looked up among rootView's descendants; a missing id fails here.
        int id;
        id = R.id.title_bar;
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            // missing only builds the exception, so the throw, and the stack trace it records,
            // stays in bind.
            throw missing(rootView, id);
        }
        // The cast requires the passed view to be a LinearLayout.
        return new TellerBindThirdTipBinding((LinearLayout) rootView, titleBar);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TellerBindThirdTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with the parent's layout params but unattached, then attaches only on request;
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_teller_bind_third_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellerBindThirdTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
