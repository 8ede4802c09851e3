/*
 * Holds typed references to the banner_video page: an ExoPlayer StyledPlayerView and an ImageView,
 * both under a FrameLayout root. bind looks up the two children by id and rejects the root if
 * either is absent. inflate creates the layout and passes its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hefeizhigang.banai.R;

/**
 * A video page of the image viewer (banner_video): the player and the still shown until it renders.
 */
public final class BannerVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final StyledPlayerView videoView;

    @NonNull
    public final ImageView ivVideoFirst;

    private BannerVideoBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView videoView, @NonNull ImageView ivVideoFirst) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.ivVideoFirst = ivVideoFirst;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerVideoBinding bind(@NonNull View rootView) {
        StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
        ImageView ivVideoFirst = ViewBindings.findChildViewById(rootView, R.id.iv_video_first);
        // Both lookups run first, so the message names banner_video rather than the missing id.
        if (videoView == null || ivVideoFirst == null) {
            throw new NullPointerException("Missing required view in banner_video");
        }
        // Unlike most layouts here, the root is cast to FrameLayout; a root of another type throws
        // ClassCastException.
        return new BannerVideoBinding((FrameLayout) rootView, videoView, ivVideoFirst);
    }

    @NonNull
    public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the root detached until the addView below, which fails if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.banner_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
