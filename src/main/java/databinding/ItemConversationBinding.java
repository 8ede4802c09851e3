/*
 * Binds one item_conversation row: avatar, online indicator, name, last message, time and unread
 * count under a LinearLayout root. inflate creates the tree and passes it to bind, which looks up
 * the six ids in a fixed order inside a labeled block. The first failed lookup breaks out with its
 * id still in id. The code after the block turns that id into a resource name for the thrown
 * message.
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
import com.hefeizhigang.banai.R;

/** The views of item_conversation. */
public final class ItemConversationBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * Declared as View, so the lookup accepts any widget type carrying view_online.
     */
    @NonNull
    public final View viewOnline;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUnread;

    private ItemConversationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull View viewOnline, @NonNull TextView tvName, @NonNull TextView tvMessage, @NonNull TextView tvTime, @NonNull TextView tvUnread) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.viewOnline = viewOnline;
        this.tvName = tvName;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvUnread = tvUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and gets no layout params from
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. Attaching happens through addView when asked,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            // A break here skips every later lookup, so the message reports iv_avatar even if
            // others are also missing.
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.view_online;
            View viewOnline = ViewBindings.findChildViewById(rootView, id);
            if (viewOnline == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_unread;
            TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the cast throws ClassCastException for a
            // non-LinearLayout root.
            return new ItemConversationBinding((LinearLayout) rootView, ivAvatar, viewOnline, tvName, tvMessage, tvTime, tvUnread);
        }
        // After a break, id holds the failed lookup's id; getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
