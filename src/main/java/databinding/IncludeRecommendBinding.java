/*
 * Binds include_recommend, whose root is itself a SmartRefreshLayout wrapping a RecyclerView.
 * inflate creates the tree and calls bind. bind has just one id to look up, recycler_view, and
 * throws a NullPointerException with that id's name if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of include_recommend. */
public final class IncludeRecommendBinding implements ViewBinding {
    /**
     * Private; reachable only through getRoot, and the same object as the public refreshLayout
     * field.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private IncludeRecommendBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_recommend, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The refresh layout is the root itself, so it is taken by a cast rather than a
            // lookup. The cast throws ClassCastException if the root has another type.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            // This is the only lookup that can break, so the message after the block always names
            // recycler_view.
            if (recyclerView == null) {
                break missingId;
            }
            // rootView and refreshLayout are passed as the same view.
            return new IncludeRecommendBinding((SmartRefreshLayout) rootView, refreshLayout, recyclerView);
        }
        // getResourceName maps the failed id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
