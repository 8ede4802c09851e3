/*
 * Gives typed access to fragment_relation. Its root is a PageListLayout that also serves as the
 * refreshLayout field, and it holds an empty container plus two nested bindings for included
 * layouts. inflate builds the tree and passes the root to bind. bind casts the root, finds
 * layout_empty, empty_view and recommend_view in that order, and binds the two included views as
 * it goes.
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
import com.gallarex.say.common.widget.PageListLayout;
import com.hefeizhigang.banai.R;

/** The views of fragment_relation. */
public final class FragmentRelationBinding implements ViewBinding {
    @NonNull
    private final PageListLayout rootView;

    /**
     * Refers to the same object as rootView; both are set from the one cast in bind.
     */
    @NonNull
    public final PageListLayout refreshLayout;

    @NonNull
    public final LinearLayout layoutEmpty;

    /**
     * A binding built by IncludeEmptyBinding.bind from the view found under empty_view.
     */
    @NonNull
    public final IncludeEmptyBinding emptyView;

    @NonNull
    public final IncludeRecommendBinding recommendView;

    private FragmentRelationBinding(@NonNull PageListLayout rootView, @NonNull PageListLayout refreshLayout, @NonNull LinearLayout layoutEmpty, @NonNull IncludeEmptyBinding emptyView, @NonNull IncludeRecommendBinding recommendView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.layoutEmpty = layoutEmpty;
        this.emptyView = emptyView;
        this.recommendView = recommendView;
    }

    @Override
    @NonNull
    public PageListLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRelationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_relation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRelationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No id lookup here: findChildViewById searches only below rootView, so the root
            // itself is taken by cast. If the root is not a PageListLayout, this throws
            // ClassCastException before any id is checked.
            PageListLayout refreshLayout = (PageListLayout) rootView;
            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.empty_view;
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }
            // Binds the included view before recommend_view is searched, so an exception from the
            // nested bind surfaces first.
            IncludeEmptyBinding emptyView = IncludeEmptyBinding.bind(emptyViewView);
            id = R.id.recommend_view;
            View recommendViewView = ViewBindings.findChildViewById(rootView, id);
            if (recommendViewView == null) {
                break missingId;
            }
            // Both nested bindings are built only after their host views were found; neither field
            // can be null.
            IncludeRecommendBinding recommendView = IncludeRecommendBinding.bind(recommendViewView);
            return new FragmentRelationBinding((PageListLayout) rootView, refreshLayout, layoutEmpty, emptyView, recommendView);
        }
        // id still holds the lookup that broke out, such as R.id.recommend_view when only that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
