/*
 * Holds typed references to the four views of the dialog_app_activity layout: a background image
 * and three text views. inflate builds the layout and passes its root to bind, which looks up each
 * child in a fixed order and stops at the first one that is missing. The root is kept private and
 * reached only through getRoot.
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

/** The views of dialog_app_activity. */
public final class AppActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvJump;

    private AppActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvJump) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvJump = tvJump;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; attaching is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_app_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight past the constructor call. id is
        // updated before each lookup, so after a break it holds the id of the first missing view.
        // For example, if tv_title is absent, id equals R.id.tv_title and tv_sub_title is never
        // searched.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }
            id = R.id.tv_jump;
            TextView tvJump = ViewBindings.findChildViewById(rootView, id);
            if (tvJump == null) {
                break missingId;
            }
            return new AppActivityBinding((LinearLayout) rootView, ivBg, tvTitle, tvSubTitle, tvJump);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
