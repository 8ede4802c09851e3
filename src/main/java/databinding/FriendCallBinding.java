/*
 * Resolves the nine views of the friend_call layout once and keeps them in final fields, so a
 * binding stays tied to the view tree it was built from. Both inflate overloads end in bind. bind
 * resolves each child id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout.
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

/** The views of FriendCallDialog (friend_call): the price, the call button, the VIP video invite, the effects hint and the two rule links. */
public final class FriendCallBinding implements ViewBinding {
    /**
     * The inflated layout's root; getRoot returns this same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView tvVideGuide;

    @NonNull
    public final TextView callButton;

    @NonNull
    public final LinearLayout inviteLayoutCall;

    @NonNull
    public final TextView tvVipUse;

    @NonNull
    public final TextView firstOption;

    @NonNull
    public final TextView secondOption;

    /**
     * Private, so bind is the only way in, and every field is known non-null once the object
     * exists.
     */
    private FriendCallBinding(@NonNull LinearLayout rootView, @NonNull TextView hintView, @NonNull TextView priceText, @NonNull TextView tvVideGuide, @NonNull TextView callButton, @NonNull LinearLayout inviteLayoutCall, @NonNull TextView tvVipUse, @NonNull TextView firstOption, @NonNull TextView secondOption) {
        this.rootView = rootView;
        this.hintView = hintView;
        this.priceText = priceText;
        this.tvVideGuide = tvVideGuide;
        this.callButton = callButton;
        this.inviteLayoutCall = inviteLayoutCall;
        this.tvVipUse = tvVipUse;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendCallBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup failed, which the code after the block turns into a name.
        int id;
        missingId: {
            id = R.id.hint_view;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in this order and stop at the first miss: if price_text and call_button
            // were both absent, the error would name only price_text.
            if (hintView == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.tv_vide_guide;
            TextView tvVideGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvVideGuide == null) {
                break missingId;
            }
            id = R.id.call_button;
            TextView callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }
            id = R.id.invite_layout_call;
            LinearLayout inviteLayoutCall = ViewBindings.findChildViewById(rootView, id);
            if (inviteLayoutCall == null) {
                break missingId;
            }
            id = R.id.tv_vip_use;
            TextView tvVipUse = ViewBindings.findChildViewById(rootView, id);
            if (tvVipUse == null) {
                break missingId;
            }
            id = R.id.first_option;
            TextView firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            id = R.id.second_option;
            TextView secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new FriendCallBinding((LinearLayout) rootView, hintView, priceText, tvVideGuide, callButton, inviteLayoutCall, tvVipUse, firstOption, secondOption);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example one
        // ending in id/price_text, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FriendCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while attaching is
        // deferred to the explicit addView below.
        View root = inflater.inflate(R.layout.friend_call, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }
}
