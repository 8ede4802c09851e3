/*
 * Binds activity_permission_set, whose root is a ScrollView, and exposes its one SwitchCompat.
 * inflate creates the tree and hands it to bind, which checks that the switch exists before
 * building the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of PermissionSetActivity (activity_permission_set). */
public final class PermissionSetBinding implements ViewBinding {
    /**
     * bind casts the given root to ScrollView, so a root of another type fails there.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final SwitchCompat switchFateRecommend;

    private PermissionSetBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat switchFateRecommend) {
        this.rootView = rootView;
        this.switchFateRecommend = switchFateRecommend;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionSetBinding bind(@NonNull View rootView) {
        // With one required child, a thrown exception here always means switch_fate_recommend was
        // not found, even though the message names only the layout.
        SwitchCompat switchFateRecommend = ViewBindings.findChildViewById(rootView, R.id.switch_fate_recommend);
        if (switchFateRecommend == null) {
            throw new NullPointerException("Missing required view in activity_permission_set");
        }
        return new PermissionSetBinding((ScrollView) rootView, switchFateRecommend);
    }

    @NonNull
    public static PermissionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so bind gets the layout's own root; the manual addView then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_permission_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root, with no container layout params.
        return inflate(inflater, null, false);
    }
}
