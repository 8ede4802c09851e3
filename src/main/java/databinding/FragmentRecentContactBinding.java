/*
 * Gives typed access to fragment_recent_contact: two lists, rvPinned and recyclerView, and an
 * empty-state text under a FrameLayout root. inflate creates the tree and calls bind. bind
 * resolves the three ids in order and throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of fragment_recent_contact. */
public final class FragmentRecentContactBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * rvPinned and recyclerView are both RecyclerViews, told apart only by their ids.
     */
    @NonNull
    public final RecyclerView rvPinned;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    private FragmentRecentContactBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPinned, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.rvPinned = rvPinned;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecentContactBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root stays detached, and its layout_ attributes get no layout
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false; addView does the attaching, and a null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.fragment_recent_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecentContactBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the failing id. For example, if
        // rv_pinned exists but recycler_view does not, the message names recycler_view and
        // tv_empty is never searched.
        missingId: {
            id = R.id.rv_pinned;
            RecyclerView rvPinned = ViewBindings.findChildViewById(rootView, id);
            if (rvPinned == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the top view is not a FrameLayout.
            return new FragmentRecentContactBinding((FrameLayout) rootView, rvPinned, recyclerView, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
