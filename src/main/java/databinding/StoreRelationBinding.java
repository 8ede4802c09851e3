/*
 * Binds the store_relation view tree: a FrameLayout root holding a SmartRefreshLayout, a
 * RecyclerView of contacts and an empty-state TextView. inflate creates the tree and always
 * finishes in bind, which checks the three ids in order and throws naming the first one missing.
 * The root is private, so callers get it through getRoot.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of store_relation. */
public final class StoreRelationBinding implements ViewBinding {
    /**
     * Set from bind's cast, so it is always a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id anywhere below the root, like the other two views, so nesting the list inside it
     * does not affect the lookup.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvContact;

    @NonNull
    public final TextView tvEmpty;

    private StoreRelationBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContact, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvContact = rvContact;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and false, leaving the root detached and without container layout params.
     */
    @NonNull
    public static StoreRelationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is false so bind receives the layout's own root; attachToParent true requires a
     * non-null parent for addView.
     */
    @NonNull
    public static StoreRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.store_relation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries refresh_layout, rv_contact, tv_empty in order, keeping the current id in id. If
     * refresh_layout is found but rv_contact is missing, the block is left with id set to
     * rv_contact, tv_empty is never searched, and the message names rv_contact.
     */
    @NonNull
    public static StoreRelationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_contact;
            RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
            if (rvContact == null) {
                break missingId;
            }
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }
            return new StoreRelationBinding((FrameLayout) rootView, refreshLayout, rvContact, tvEmpty);
        }
        // Reached only through a break, because the block ends in return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
