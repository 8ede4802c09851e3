/*
 * Gives typed access to fragment_home_list: three tab labels, a filter label, a refresh layout
 * with its list, and an empty-state text. inflate creates the view tree and passes the root to
 * bind. bind resolves the seven child ids in order and throws on the first one missing, so a
 * returned instance always has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of fragment_home_list. */
public final class FragmentHomeListBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. It is typed LinearLayout because bind casts the
     * root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTabRecommend;

    @NonNull
    public final TextView tvTabCity;

    @NonNull
    public final TextView tvTabNew;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    private FragmentHomeListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabRecommend, @NonNull TextView tvTabCity, @NonNull TextView tvTabNew, @NonNull TextView tvFilter, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.tvTabRecommend = tvTabRecommend;
        this.tvTabCity = tvTabCity;
        this.tvTabNew = tvTabNew;
        this.tvFilter = tvFilter;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_ attributes are not applied yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. When attaching is asked for, it happens through addView
        // right after, which throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to that view's id. Later views are not
        // searched, so only the first missing id is ever reported.
        missingId: {
            id = R.id.tv_tab_recommend;
            TextView tvTabRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvTabRecommend == null) {
                break missingId;
            }
            id = R.id.tv_tab_city;
            TextView tvTabCity = ViewBindings.findChildViewById(rootView, id);
            if (tvTabCity == null) {
                break missingId;
            }
            id = R.id.tv_tab_new;
            TextView tvTabNew = ViewBindings.findChildViewById(rootView, id);
            if (tvTabNew == null) {
                break missingId;
            }
            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }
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
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the top view is not a LinearLayout.
            return new FragmentHomeListBinding((LinearLayout) rootView, tvTabRecommend, tvTabCity, tvTabNew, tvFilter, refreshLayout, recyclerView, tvEmpty);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
