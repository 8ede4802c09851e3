/*
 * Binds a single picture cell: a FrameLayout root with one ImageView. bind finds the image, throws
 * if it is absent, casts the root and builds the instance. inflate creates the cell from its
 * layout first.
 */
package xk;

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

/** One picture of a report (item_report_pic). */
public final class ItemReportPicBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView photoIv;

    private ItemReportPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoIv) {
        this.rootView = rootView;
        this.photoIv = photoIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportPicBinding bind(@NonNull View rootView) {
        // Returns null both when photo_iv is absent and when rootView has no children to search,
        // as with a root that is not a ViewGroup.
        ImageView photoIv = ViewBindings.findChildViewById(rootView, R.id.photo_iv);
        if (photoIv == null) {
            throw new NullPointerException("Missing required view in item_report_pic");
        }
        return new ItemReportPicBinding((FrameLayout) rootView, photoIv);
    }

    @NonNull
    public static ItemReportPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching happens below and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_report_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportPicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the cell's layout width and height attributes are not applied yet.
        return inflate(inflater, null, false);
    }
}
