/*
 * Binds one item_photo cell: a FrameLayout root holding the main image, a video marker image and a
 * delete image. inflate builds the cell and passes it to bind, which requires all three children
 * and throws if any is missing. An instance therefore always carries three non-null ImageViews for
 * the caller to fill.
 */
package databinding;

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

/** A cell of the photo grid (PhotoGridAdapter, item_photo). */
public final class PhotoItemBinding implements ViewBinding {
    /**
     * The cell's root; bind casts it to FrameLayout, so the layout must use that type as its root.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivDelete;

    private PhotoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageIv, @NonNull ImageView ivVideo, @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.imageIv = imageIv;
        this.ivVideo = ivVideo;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up all three ids, then checks them in one test; the message names the layout only, not
     * which of image_iv, iv_video or iv_delete was missing.
     */
    @NonNull
    public static PhotoItemBinding bind(@NonNull View rootView) {
        ImageView imageIv = ViewBindings.findChildViewById(rootView, R.id.image_iv);
        ImageView ivVideo = ViewBindings.findChildViewById(rootView, R.id.iv_video);
        ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
        if (imageIv == null || ivVideo == null || ivDelete == null) {
            throw new NullPointerException("Missing required view in item_photo");
        }
        return new PhotoItemBinding((FrameLayout) rootView, imageIv, ivVideo, ivDelete);
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // For list cells the parent argument matters: a RecyclerView adapter passes its list here
        // with false, because the list attaches item views itself and would fail if the view
        // already had a parent.
        View root = inflater.inflate(R.layout.item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the cell gets no layout params from a container.
        return inflate(inflater, null, false);
    }
}
