/*
 * Wraps the views of the love-connect limit dialog: a title, a content text and three text
 * actions. inflate loads the layout and calls bind. bind looks up each child under the root and
 * hands all five to the private constructor, so a binding always holds non-null views.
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

/** The views of dialog_love_connect_limit. */
public final class DialogLoveConnectLimitBinding implements ViewBinding {
    /**
     * This is the root of the layout. bind casts the view it is given, so passing a root that is
     * not a LinearLayout fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGoChat;

    @NonNull
    public final TextView tvSetWord;

    @NonNull
    public final TextView tvEdit;

    private DialogLoveConnectLimitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvGoChat, @NonNull TextView tvSetWord, @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvGoChat = tvGoChat;
        this.tvSetWord = tvSetWord;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoveConnectLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // This shorthand passes no parent and does not attach, so the root gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoveConnectLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; the addView below does it instead. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_love_connect_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoveConnectLimitBinding bind(@NonNull View rootView) {
        // id tracks the id of the current lookup, and a null result breaks out of the labeled
        // block with id still set to that view. For example, a missing tv_go_chat leaves id at
        // R.id.tv_go_chat even if tv_set_word and tv_edit are missing too.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_go_chat;
            TextView tvGoChat = ViewBindings.findChildViewById(rootView, id);
            if (tvGoChat == null) {
                break missingId;
            }
            id = R.id.tv_set_word;
            TextView tvSetWord = ViewBindings.findChildViewById(rootView, id);
            if (tvSetWord == null) {
                break missingId;
            }
            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }
            return new DialogLoveConnectLimitBinding((LinearLayout) rootView, tvTitle, tvContent, tvGoChat, tvSetWord, tvEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
