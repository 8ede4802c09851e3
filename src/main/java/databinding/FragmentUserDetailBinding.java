/*
 * Gives typed access to fragment_user_detail: three images, a level text, a sign container with
 * its text, and a list under a LinearLayout root. inflate builds the view tree and passes the root
 * to bind. bind resolves the seven ids in order and returns an instance only if all exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of fragment_user_detail. */
public final class FragmentUserDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView realNameIv;

    @NonNull
    public final ImageView realPortraitIv;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final ImageView ivLevel;

    /**
     * llSign and tvSign are looked up by separate ids; each must exist on its own for bind to
     * succeed.
     */
    @NonNull
    public final LinearLayout llSign;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private FragmentUserDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView realNameIv, @NonNull ImageView realPortraitIv, @NonNull TextView tvLevel, @NonNull ImageView ivLevel, @NonNull LinearLayout llSign, @NonNull TextView tvSign, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.realNameIv = realNameIv;
        this.realPortraitIv = realPortraitIv;
        this.tvLevel = tvLevel;
        this.ivLevel = ivLevel;
        this.llSign = llSign;
        this.tvSign = tvSign;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching; the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. addView attaches afterwards and throws a
        // NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves the failing id. For example, if
        // the first four views exist but ll_sign does not, the message names ll_sign and tv_sign
        // and recycler_view are never searched.
        missingId: {
            id = R.id.real_name_iv;
            ImageView realNameIv = ViewBindings.findChildViewById(rootView, id);
            if (realNameIv == null) {
                break missingId;
            }
            id = R.id.real_portrait_iv;
            ImageView realPortraitIv = ViewBindings.findChildViewById(rootView, id);
            if (realPortraitIv == null) {
                break missingId;
            }
            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }
            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }
            id = R.id.ll_sign;
            LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
            if (llSign == null) {
                break missingId;
            }
            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new FragmentUserDetailBinding((LinearLayout) rootView, realNameIv, realPortraitIv, tvLevel, ivLevel, llSign, tvSign, recyclerView);
        }
        // getResourceName converts the id into its package:type/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
