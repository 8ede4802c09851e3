/*
 * Wraps the LinearLayout root of one layout and the TextView inside it as typed fields. The two
 * inflate overloads inflate the tree and then call bind. bind finds the TextView by id and throws
 * if the layout does not have it, so no field is ever null. bind alone suits callers that already
 * hold an inflated tree.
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
public final class TextTileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public TextTileBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextTileBinding bind(@NonNull View rootView) {
        // Looks only among rootView's descendants. Null means the layout lacks this id, so binding
        // fails here and textView is never null.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_suzonw);
        if (textView == null) {
            // The message carries the id's resource name, which points at the layout that dropped
            // or renamed the TextView.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_text_suzonw)));
        }
        // Throws ClassCastException unless the root is a LinearLayout.
        return new TextTileBinding((LinearLayout) rootView, textView);
    }

    @NonNull
    public static TextTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies the root's layout params here. Attaching is done below, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.banai_com_hefeizhigang_banai_marallb37_activity_voweujb35, parent, false);
        if (attachToParent) {
            // Appended with no index, so the root is the parent's final child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextTileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }
}
