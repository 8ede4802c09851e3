/*
 * Gives typed access to one inflated layout: its LinearLayout root and one TextView inside it.
 * Both inflate overloads build the view tree and hand it to bind. bind finds the TextView by id
 * and throws if it is missing, so an instance never holds a null view. Code that already has the
 * tree can call bind directly.
 */
package app.binding;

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

/**
 * 根布局为 LinearLayout、含一个 TextView 的视图绑定。
 */
public final class TextBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public TextBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextBannerBinding bind(@NonNull View rootView) {
        // Looks only among rootView's descendants. Null means the layout lacks this id, so binding
        // fails here and textView is never null.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_hvseec);
        if (textView == null) {
            // The message names the id's resource, so a layout that lost or renamed the TextView
            // is quick to trace.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text_hvseec)));
        }
        // Throws ClassCastException unless the root is a LinearLayout.
        return new TextBannerBinding((LinearLayout) rootView, textView);
    }

    @NonNull
    public static TextBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies the root's layout params here. Attaching is done below, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.banai_com_hefeizhigang_banai_lrnlqg6_activity_nnleqeb30, parent, false);
        if (attachToParent) {
            // Added with no index, so the root becomes the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied, and the view stays
        // detached until a caller adds it.
        return inflate(inflater, null, false);
    }
}
