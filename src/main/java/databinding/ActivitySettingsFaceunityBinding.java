/*
 * Binds activity_settings_faceunity, a FrameLayout root holding a texture view, a LinearLayout
 * used as the title bar, an effects panel view and an image view. bind looks up the four children
 * in order inside a labelled block. The first lookup that returns null breaks out with id still
 * holding that view's resource id, which is then turned into a readable name for the exception.
 * Both inflate overloads delegate to bind, so the same check guards every path.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.faceunity.nama.ui.FaceUnityEffectsView;
import com.hefeizhigang.banai.R;

/** The views of SettingsFaceunityActivity (activity_settings_faceunity): the camera preview, the effects panel, its reopen icon and the title bar. */
public final class ActivitySettingsFaceunityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextureView textureView;

    /**
     * Typed as a plain LinearLayout, not a custom title bar class, so only LinearLayout methods
     * are available without a cast.
     */
    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final FaceUnityEffectsView faceUnityView;

    @NonNull
    public final ImageView effectIv;

    private ActivitySettingsFaceunityBinding(@NonNull FrameLayout rootView, @NonNull TextureView textureView, @NonNull LinearLayout titleBar, @NonNull FaceUnityEffectsView faceUnityView, @NonNull ImageView effectIv) {
        this.rootView = rootView;
        this.textureView = textureView;
        this.titleBar = titleBar;
        this.faceUnityView = faceUnityView;
        this.effectIv = effectIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsFaceunityBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the view that was
        // missing.
        int id;
        // The label and the String declared after the block share the name missingId; Java keeps
        // labels in a separate namespace, so both compile.
        missingId: {
            id = R.id.texture_view;
            TextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.face_unity_view;
            FaceUnityEffectsView faceUnityView = ViewBindings.findChildViewById(rootView, id);
            if (faceUnityView == null) {
                break missingId;
            }
            id = R.id.effect_iv;
            ImageView effectIv = ViewBindings.findChildViewById(rootView, id);
            if (effectIv == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new ActivitySettingsFaceunityBinding((FrameLayout) rootView, textureView, titleBar, faceUnityView, effectIv);
        }
        // getResourceName gives the package:type/entry form, so a missing effect_iv produces a
        // message ending in id/effect_iv after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingsFaceunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching is left to addView, so bind always
        // receives the same unattached root.
        View root = inflater.inflate(R.layout.activity_settings_faceunity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsFaceunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
