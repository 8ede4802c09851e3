/*
 * Binds one report row: a LinearLayout root with seven TextViews and a RecyclerView for photos.
 * inflate builds the row, and bind finds all eight children and checks them in one test. bind then
 * casts the root and calls the private constructor, so every field of an instance is non-null. The
 * nested RecyclerView is bound only as a view; nothing here gives it an adapter or items.
 */
package xk;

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

/** One report of the report center lists (item_report_center). */
public final class ItemReportCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView targetNickname;

    @NonNull
    public final TextView reason;

    @NonNull
    public final TextView content;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final TextView viewTag;

    @NonNull
    public final TextView btnReport;

    private ItemReportCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull TextView stateTv, @NonNull TextView targetNickname, @NonNull TextView reason, @NonNull TextView content, @NonNull RecyclerView rvPhotos, @NonNull TextView viewTag, @NonNull TextView btnReport) {
        this.rootView = rootView;
        this.time = time;
        this.stateTv = stateTv;
        this.targetNickname = targetNickname;
        this.reason = reason;
        this.content = content;
        this.rvPhotos = rvPhotos;
        this.viewTag = viewTag;
        this.btnReport = btnReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportCenterBinding bind(@NonNull View rootView) {
        // Lookups search only rootView's children and their subtrees; generic ids such as time and
        // content match the first descendant carrying them, in child order.
        TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
        TextView stateTv = ViewBindings.findChildViewById(rootView, R.id.state_tv);
        TextView targetNickname = ViewBindings.findChildViewById(rootView, R.id.target_nickname);
        TextView reason = ViewBindings.findChildViewById(rootView, R.id.reason);
        TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
        RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, R.id.rv_photos);
        TextView viewTag = ViewBindings.findChildViewById(rootView, R.id.view_tag);
        TextView btnReport = ViewBindings.findChildViewById(rootView, R.id.btn_report);
        // Eight lookups share one check, so the thrown message does not say which id was absent.
        if (time == null || stateTv == null || targetNickname == null || reason == null || content == null || rvPhotos == null || viewTag == null || btnReport == null) {
            throw new NullPointerException("Missing required view in item_report_center");
        }
        // The cast happens only after the null test, so a wrong root type fails with
        // ClassCastException, not the NullPointerException above.
        return new ItemReportCenterBinding((LinearLayout) rootView, time, stateTv, targetNickname, reason, content, rvPhotos, viewTag, btnReport);
    }

    @NonNull
    public static ItemReportCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached against parent for layout params; attachToParent true adds it with
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_report_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }
}
