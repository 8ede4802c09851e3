/*
 * Binds the emoji panel: a delete icon and a RecyclerView of emotions under a LinearLayout root.
 * Both inflate overloads reach bind, which, unlike the sibling bindings, searches with
 * View.findViewById and reports any miss with one message naming the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.hefeizhigang.banai.R;

/** The views of layout_emotion_panel (the emoji panel). */
public final class LayoutEmotionPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RecyclerView rvEmotion;

    /**
     * Unannotated parameters, but bind rejects nulls before calling this, so the fields still hold
     * real views.
     */
    private LayoutEmotionPanelBinding(LinearLayout rootView, ImageView ivDelete, RecyclerView rvEmotion) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.rvEmotion = rvEmotion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmotionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmotionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_emotion_panel, parent, false);
        // Inflation used attach false, so this addView is the only attaching step; parent must be
        // non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutEmotionPanelBinding bind(@NonNull View rootView) {
        // View.findViewById also matches rootView itself, while ViewBindings.findChildViewById
        // searches only the root's children, so a root carrying iv_delete would pass here.
        ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
        RecyclerView rvEmotion = rootView.findViewById(R.id.rv_emotion);
        if (ivDelete == null || rvEmotion == null) {
            throw new NullPointerException("Missing required view in layout_emotion_panel");
        }
        return new LayoutEmotionPanelBinding((LinearLayout) rootView, ivDelete, rvEmotion);
    }
}
