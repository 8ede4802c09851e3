/*
 * Gives typed access to the views of fragment_call_records: a refresh layout, a list, a contact
 * button, an empty view, and a nested binding for the error layout. Inflation hands the new root
 * to bind. bind looks each child up once, in a fixed order. It either returns an instance with
 * every field set or throws, naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import zg.LayoutWebErrorBinding;

/** The views of fragment_call_records. */
public final class FragmentCallRecordsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds a binding object, not a bare view: LayoutWebErrorBinding.bind builds it from the view
     * found under error_layout.
     */
    @NonNull
    public final LayoutWebErrorBinding errorLayout;

    @NonNull
    public final TextView contactButton;

    @NonNull
    public final LinearLayout emptyView;

    /**
     * Private, so an instance can only come from bind, which has already checked that no argument
     * is null.
     */
    private FragmentCallRecordsBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LayoutWebErrorBinding errorLayout, @NonNull TextView contactButton, @NonNull LinearLayout emptyView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.errorLayout = errorLayout;
        this.contactButton = contactButton;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can still build the
        // root's layout params from it. Attaching happens separately through addView, which throws
        // a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_call_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallRecordsBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so breaking out of this block leaves it holding the
        // id that failed. For example, if refresh_layout is found but recycler_view is not, the
        // message names recycler_view.
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.error_layout;
            View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (errorLayoutView == null) {
                break missingId;
            }
            // The nested bind runs before contact_button is searched, so any exception it throws
            // surfaces first.
            LayoutWebErrorBinding errorLayout = LayoutWebErrorBinding.bind(errorLayoutView);
            id = R.id.contact_button;
            TextView contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }
            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
            return new FragmentCallRecordsBinding((FrameLayout) rootView, refreshLayout, recyclerView, errorLayout, contactButton, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
