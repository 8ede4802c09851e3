/*
 * Binds the dialog_protrait_pic view tree: a root LinearLayout with a RecyclerView of tips and
 * three TextViews for the photo, album and cancel choices. inflate builds the tree and always
 * passes its root to bind. bind requires all four children, so an instance always has every field
 * set.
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

/** The views of ProtraitPicDialog (dialog_protrait_pic). */
public final class PicDialogBinding implements ViewBinding {
    /**
     * bind casts the root it is given to LinearLayout, so this is never null and a different root
     * type fails at the cast.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvTips;

    @NonNull
    public final TextView tvPhoto;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvCancel;

    private PicDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTips, @NonNull TextView tvPhoto, @NonNull TextView tvAlbum, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.rvTips = rvTips;
        this.tvPhoto = tvPhoto;
        this.tvAlbum = tvAlbum;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * All four lookups run before one combined null test; the exception names the layout but not
     * which of rv_tips, tv_photo, tv_album or tv_cancel was missing.
     */
    @NonNull
    public static PicDialogBinding bind(@NonNull View rootView) {
        RecyclerView rvTips = ViewBindings.findChildViewById(rootView, R.id.rv_tips);
        TextView tvPhoto = ViewBindings.findChildViewById(rootView, R.id.tv_photo);
        TextView tvAlbum = ViewBindings.findChildViewById(rootView, R.id.tv_album);
        TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (rvTips == null || tvPhoto == null || tvAlbum == null || tvCancel == null) {
            throw new NullPointerException("Missing required view in dialog_protrait_pic");
        }
        // Reached only when all four views were found, which is why every constructor argument is
        // non-null.
        return new PicDialogBinding((LinearLayout) rootView, rvTips, tvPhoto, tvAlbum, tvCancel);
    }

    @NonNull
    public static PicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed for layout params with attach false, so bind receives the layout's own
        // root; attaching by hand requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_protrait_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root without container layout params.
        return inflate(inflater, null, false);
    }
}
