/*
 * Binds the head image of a row under a FrameLayout root. bind finds iv_head and fails with a
 * NullPointerException naming that id when it is absent. Both inflate overloads build item_beauty,
 * add it to the parent only on request, and hand it to bind.
 */
package nk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of one BeautyAdapter row (item_beauty). */
public final class ItemBeautyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivHead;

    private ItemBeautyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHead) {
        this.rootView = rootView;
        this.ivHead = ivHead;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBeautyBinding bind(@NonNull View rootView) {
        ImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
        if (ivHead == null) {
            throw new NullPointerException("Missing required view with ID: iv_head");
        }
        // The root is cast to FrameLayout, so a layout with any other root type throws here.
        return new ItemBeautyBinding((FrameLayout) rootView, ivHead);
    }

    @NonNull
    public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while not attaching lets the parent supply the layout params and
        // leaves the add to the check below.
        View root = inflater.inflate(R.layout.item_beauty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
