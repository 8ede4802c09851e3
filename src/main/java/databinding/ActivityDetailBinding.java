/*
 * Gives typed references to the views of the activity_detail layout, so callers need no repeated
 * lookups. inflate builds the layout and hands its root to bind. bind looks for each of the six
 * child views by id, in layout order, and stops with a NullPointerException that names the first
 * id it cannot find. The root must be a LinearLayout because bind casts it, and the private
 * constructor means every instance has passed those checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/**
 * A hot or love story's detail (activity_detail).
 */
public final class ActivityDetailBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it so it can be used as the
     * screen's content.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView btnBless;

    private ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull ImageView ivPic, @NonNull TextView tvCount, @NonNull TextView btnBless) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.ivPic = ivPic;
        this.tvCount = tvCount;
        this.btnBless = btnBless;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the failure path reports exactly the id that was
        // absent; because the checks run in order, with both tv_title and iv_pic missing the
        // message names tv_title.
        int id;
        id = R.id.title_bar;
        // findChildViewById searches only the views below rootView, so the root itself never
        // matches.
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw missing(rootView, id);
        }
        id = R.id.iv_pic;
        ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
        if (ivPic == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_count;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_bless;
        TextView btnBless = ViewBindings.findChildViewById(rootView, id);
        if (btnBless == null) {
            throw missing(rootView, id);
        }
        return new ActivityDetailBinding((LinearLayout) rootView, titleBar, tvTitle, tvContent, ivPic, tvCount, btnBless);
    }

    /**
     * Returns the exception rather than throwing it, so bind can write throw missing(...) and each
     * branch visibly ends there; getResourceName turns the int id into a package:type/name string
     * for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params from it, so the
        // root's layout_ attributes apply; the add is then done by hand, and attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
