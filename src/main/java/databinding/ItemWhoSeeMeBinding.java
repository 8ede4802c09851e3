/*
 * Binds one visitor row of item_who_see_me: avatar, nickname, age and time views in a LinearLayout
 * root. Both inflate overloads route to bind, which looks up all four ids before checking any
 * result. On failure the message names the layout but not the view, so a maintainer must check
 * each id in the layout to find which one is missing.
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

/** One visitor of WhoSeeMeAdapter (item_who_see_me). */
public final class ItemWhoSeeMeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final TextView nicknameTv;

    @NonNull
    public final TextView ageTv;

    @NonNull
    public final TextView timeTv;

    private ItemWhoSeeMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv, @NonNull TextView nicknameTv, @NonNull TextView ageTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.nicknameTv = nicknameTv;
        this.ageTv = ageTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWhoSeeMeBinding bind(@NonNull View rootView) {
        // All four lookups run before the check, so a failure costs the full set of lookups rather
        // than stopping at the first miss.
        ImageView avatarIv = ViewBindings.findChildViewById(rootView, R.id.avatar_iv);
        TextView nicknameTv = ViewBindings.findChildViewById(rootView, R.id.nickname_tv);
        TextView ageTv = ViewBindings.findChildViewById(rootView, R.id.age_tv);
        TextView timeTv = ViewBindings.findChildViewById(rootView, R.id.time_tv);
        // A single combined check; the message cannot tell which of the four ids was absent.
        if (avatarIv == null || nicknameTv == null || ageTv == null || timeTv == null) {
            throw new NullPointerException("Missing required view in item_who_see_me");
        }
        return new ItemWhoSeeMeBinding((LinearLayout) rootView, avatarIv, nicknameTv, ageTv, timeTv);
    }

    @NonNull
    public static ItemWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only; addView does the attaching, and with
        // attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.item_who_see_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
