/*
 * Binds the video part of a moment row: a StyledPlayerView from ExoPlayer, two images and a text,
 * all under a FrameLayout root. Both inflate overloads inflate item_video and pass the root to
 * bind, which checks player_view, cover, poster and progress in that order. Callers get direct
 * references to drive playback on the player view and set the images and text without further
 * lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hefeizhigang.banai.R;

/**
 * The video of a moment row (item_video): player, cover, poster and the remaining-time text.
 */
public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The ExoPlayer UI view; the player view type must match the layout, since the generic lookup
     * returns it typed as StyledPlayerView.
     */
    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView poster;

    /**
     * A TextView despite the name: it shows text, not a progress value.
     */
    @NonNull
    public final TextView progress;

    private ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView playerView, @NonNull ImageView cover, @NonNull ImageView poster, @NonNull TextView progress) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.cover = cover;
        this.poster = poster;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The first absent view stops the lookups and throws with its resource name; for example a
     * layout without poster fails naming poster, and progress is never checked.
     */
    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.player_view;
        StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.cover;
        ImageView cover = ViewBindings.findChildViewById(rootView, id);
        if (cover == null) {
            throw missing(rootView, id);
        }
        id = R.id.poster;
        ImageView poster = ViewBindings.findChildViewById(rootView, id);
        if (poster == null) {
            throw missing(rootView, id);
        }
        id = R.id.progress;
        TextView progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            throw missing(rootView, id);
        }
        // The FrameLayout cast fails with ClassCastException if the layout's root type changes.
        return new ItemVideoBinding((FrameLayout) rootView, playerView, cover, poster, progress);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds, without throwing, a NullPointerException whose message ends with the missing
        // view's full resource name.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation so the parent only lends layout parameters; addView
        // attaches later and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
