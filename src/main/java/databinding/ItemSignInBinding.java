/*
 * Binds one item_sign_in cell: a day text and a reward text under a LinearLayout root. inflate
 * builds the cell and passes it to bind, which finds both texts in order. If a text is absent,
 * bind throws an exception naming the first id it could not find.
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

/** The views of item_sign_in. */
public final class ItemSignInBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvReward;

    private ItemSignInBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay, @NonNull TextView tvReward) {
        this.rootView = rootView;
        this.tvDay = tvDay;
        this.tvReward = tvReward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, and the cell itself is returned. It is added
        // to the parent only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignInBinding bind(@NonNull View rootView) {
        int id;
        // If tv_day is absent, the break happens at once with id set to tv_day, and tv_reward is
        // never searched. So when both are missing, the message names tv_day.
        missingId: {
            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }
            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, otherwise the cast throws ClassCastException after
            // both lookups succeed.
            return new ItemSignInBinding((LinearLayout) rootView, tvDay, tvReward);
        }
        // Converts the id that failed into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
