/*
 * Gives typed access to fragment_message_tab: eight TextViews, from tvFriends through
 * tvTabCloseFriends, and the FrameLayout flConversations. inflate builds the view tree and passes
 * its root to bind. bind finds the nine children in declaration order and constructs the instance
 * only if all of them exist. Otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/** The views of fragment_message_tab. */
public final class FragmentMessageTabBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, typed as the LinearLayout that bind casts the root
     * to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFriends;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final TextView tvMatch;

    @NonNull
    public final TextView tvNoReply;

    @NonNull
    public final TextView tvTabChat;

    @NonNull
    public final TextView tvTabCalls;

    @NonNull
    public final TextView tvTabCloseFriends;

    /**
     * The only child that is not a TextView. It is looked up last, so a missing flConversations is
     * reported only when all eight labels exist.
     */
    @NonNull
    public final FrameLayout flConversations;

    /**
     * Private, so bind is the single way in, and it passes only views it has already checked for
     * null.
     */
    private FragmentMessageTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFriends, @NonNull TextView tvFollow, @NonNull TextView tvFans, @NonNull TextView tvMatch, @NonNull TextView tvNoReply, @NonNull TextView tvTabChat, @NonNull TextView tvTabCalls, @NonNull TextView tvTabCloseFriends, @NonNull FrameLayout flConversations) {
        this.rootView = rootView;
        this.tvFriends = tvFriends;
        this.tvFollow = tvFollow;
        this.tvFans = tvFans;
        this.tvMatch = tvMatch;
        this.tvNoReply = tvNoReply;
        this.tvTabChat = tvTabChat;
        this.tvTabCalls = tvTabCalls;
        this.tvTabCloseFriends = tvTabCloseFriends;
        this.flConversations = flConversations;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Attaching is done after by addView,
        // which fails with a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_message_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageTabBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so on a break it names the view that was missing.
        // For example, if tv_friends and tv_follow are found but tv_fans is not, id is
        // R.id.tv_fans, and tv_match onward are never searched.
        missingId: {
            id = R.id.tv_friends;
            TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvFriends == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.tv_fans;
            TextView tvFans = ViewBindings.findChildViewById(rootView, id);
            if (tvFans == null) {
                break missingId;
            }
            id = R.id.tv_match;
            TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
            if (tvMatch == null) {
                break missingId;
            }
            id = R.id.tv_no_reply;
            TextView tvNoReply = ViewBindings.findChildViewById(rootView, id);
            if (tvNoReply == null) {
                break missingId;
            }
            id = R.id.tv_tab_chat;
            TextView tvTabChat = ViewBindings.findChildViewById(rootView, id);
            if (tvTabChat == null) {
                break missingId;
            }
            id = R.id.tv_tab_calls;
            TextView tvTabCalls = ViewBindings.findChildViewById(rootView, id);
            if (tvTabCalls == null) {
                break missingId;
            }
            id = R.id.tv_tab_close_friends;
            TextView tvTabCloseFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvTabCloseFriends == null) {
                break missingId;
            }
            id = R.id.fl_conversations;
            FrameLayout flConversations = ViewBindings.findChildViewById(rootView, id);
            if (flConversations == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout, even when every child was found.
            return new FragmentMessageTabBinding((LinearLayout) rootView, tvFriends, tvFollow, tvFans, tvMatch, tvNoReply, tvTabChat, tvTabCalls, tvTabCloseFriends, flConversations);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends the call with this exception rather than a null return, with the
        // id's resource name appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
