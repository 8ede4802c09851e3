/*
 * Binds one row of item_charm_price_table: a top line view, a level TextView and three
 * TwoLineTextView cells under a LinearLayout. bind looks up all five ids before one combined null
 * check. It then either builds the binding or throws with the layout name. Both inflate overloads
 * end in bind.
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
import com.gallarex.say.common.widget.TwoLineTextView;
import com.hefeizhigang.banai.R;

/** A row of the charm price table (item_charm_price_table). */
public final class ItemCharmPriceTableBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so any widget with id line_top satisfies the lookup.
     */
    @NonNull
    public final View lineTop;

    @NonNull
    public final TextView level;

    @NonNull
    public final TwoLineTextView msgPriceCell;

    @NonNull
    public final TwoLineTextView audioPriceCell;

    @NonNull
    public final TwoLineTextView videoPriceCell;

    private ItemCharmPriceTableBinding(@NonNull LinearLayout rootView, @NonNull View lineTop, @NonNull TextView level, @NonNull TwoLineTextView msgPriceCell, @NonNull TwoLineTextView audioPriceCell, @NonNull TwoLineTextView videoPriceCell) {
        this.rootView = rootView;
        this.lineTop = lineTop;
        this.level = level;
        this.msgPriceCell = msgPriceCell;
        this.audioPriceCell = audioPriceCell;
        this.videoPriceCell = videoPriceCell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharmPriceTableBinding bind(@NonNull View rootView) {
        View lineTop = ViewBindings.findChildViewById(rootView, R.id.line_top);
        TextView level = ViewBindings.findChildViewById(rootView, R.id.level);
        // findChildViewById is generic over its result type. A view of another class under this id
        // would therefore fail with ClassCastException at this assignment rather than come back
        // null.
        TwoLineTextView msgPriceCell = ViewBindings.findChildViewById(rootView, R.id.msg_price_cell);
        TwoLineTextView audioPriceCell = ViewBindings.findChildViewById(rootView, R.id.audio_price_cell);
        TwoLineTextView videoPriceCell = ViewBindings.findChildViewById(rootView, R.id.video_price_cell);
        // The first null short-circuits the rest of the condition, but all five lookups have
        // already run.
        if (lineTop == null || level == null || msgPriceCell == null || audioPriceCell == null || videoPriceCell == null) {
            // The message names the layout rather than the missing id.
            throw new NullPointerException("Missing required view in item_charm_price_table");
        }
        // Root cast to LinearLayout; any other root type throws ClassCastException.
        return new ItemCharmPriceTableBinding((LinearLayout) rootView, lineTop, level, msgPriceCell, audioPriceCell, videoPriceCell);
    }

    @NonNull
    public static ItemCharmPriceTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_charm_price_table, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCharmPriceTableBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: detached root without parent layout params.
        return inflate(inflater, null, false);
    }
}
