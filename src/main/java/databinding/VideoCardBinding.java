/*
 * Binds the dialog_video_card layout: three rows, each a title, a content and a status TextView,
 * numbered 1 to 3, plus a close TextView. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the ten views in row order and exits a labelled block at the first
 * one missing. After the block it turns the id it stopped on into a resource name for the
 * exception. getRoot returns the LinearLayout bind was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of dialog_video_card. */
public final class VideoCardBinding implements ViewBinding {
    /**
     * Private; callers get the root through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItemTitle1;

    @NonNull
    public final TextView tvItemContent1;

    @NonNull
    public final TextView tvStatus1;

    @NonNull
    public final TextView tvItemTitle2;

    @NonNull
    public final TextView tvItemContent2;

    @NonNull
    public final TextView tvStatus2;

    @NonNull
    public final TextView tvItemTitle3;

    @NonNull
    public final TextView tvItemContent3;

    @NonNull
    public final TextView tvStatus3;

    @NonNull
    public final TextView btnClose;

    /**
     * The arguments follow the rows: title, content, status for row 1, then row 2, then row 3, and
     * btnClose last.
     */
    private VideoCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTitle1, @NonNull TextView tvItemContent1, @NonNull TextView tvStatus1, @NonNull TextView tvItemTitle2, @NonNull TextView tvItemContent2, @NonNull TextView tvStatus2, @NonNull TextView tvItemTitle3, @NonNull TextView tvItemContent3, @NonNull TextView tvStatus3, @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.tvItemTitle1 = tvItemTitle1;
        this.tvItemContent1 = tvItemContent1;
        this.tvStatus1 = tvStatus1;
        this.tvItemTitle2 = tvItemTitle2;
        this.tvItemContent2 = tvItemContent2;
        this.tvStatus2 = tvStatus2;
        this.tvItemTitle3 = tvItemTitle3;
        this.tvItemContent3 = tvItemContent3;
        this.tvStatus3 = tvStatus3;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCardBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies the root's layout params during inflation, while
        // attaching waits for the check below.
        View root = inflater.inflate(R.layout.dialog_video_card, parent, false);
        if (attachToParent) {
            // Taken only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCardBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to the id just searched.
        // For example, if rows 1 and 2 are found except tv_status_2, id is R.id.tv_status_2 at the
        // break, and row 3 and btn_close are never looked up.
        missingId: {
            id = R.id.tv_item_title_1;
            TextView tvItemTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle1 == null) {
                break missingId;
            }
            id = R.id.tv_item_content_1;
            TextView tvItemContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent1 == null) {
                break missingId;
            }
            id = R.id.tv_status_1;
            TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus1 == null) {
                break missingId;
            }
            id = R.id.tv_item_title_2;
            TextView tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle2 == null) {
                break missingId;
            }
            id = R.id.tv_item_content_2;
            TextView tvItemContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent2 == null) {
                break missingId;
            }
            id = R.id.tv_status_2;
            TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus2 == null) {
                break missingId;
            }
            id = R.id.tv_item_title_3;
            TextView tvItemTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle3 == null) {
                break missingId;
            }
            id = R.id.tv_item_content_3;
            TextView tvItemContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent3 == null) {
                break missingId;
            }
            id = R.id.tv_status_3;
            TextView tvStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus3 == null) {
                break missingId;
            }
            id = R.id.btn_close;
            // In this layout btn_close is typed as a TextView, so the view with that id here must
            // be a TextView.
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            // Reached only when all ten views were found; the root must be a LinearLayout for the
            // cast.
            return new VideoCardBinding((LinearLayout) rootView, tvItemTitle1, tvItemContent1, tvStatus1, tvItemTitle2, tvItemContent2, tvStatus2, tvItemTitle3, tvItemContent3, tvStatus3, btnClose);
        }
        // Reached only through a break, so id is the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
