/*
 * Holds typed references to activity_complete_certification: a gender ImageView and two text views
 * for an ID card name and number, under a LinearLayout root. bind looks up all three children,
 * throws if any is missing, and otherwise wraps them. inflate creates the layout and passes it to
 * bind.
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

/** The views of CompleteCertificationActivity (activity_complete_certification). */
public final class CompleteCertificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final TextView tvIdCardName;

    @NonNull
    public final TextView tvIdCardNumber;

    private CompleteCertificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGender, @NonNull TextView tvIdCardName, @NonNull TextView tvIdCardNumber) {
        this.rootView = rootView;
        this.ivGender = ivGender;
        this.tvIdCardName = tvIdCardName;
        this.tvIdCardNumber = tvIdCardNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompleteCertificationBinding bind(@NonNull View rootView) {
        ImageView ivGender = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
        TextView tvIdCardName = ViewBindings.findChildViewById(rootView, R.id.tv_id_card_name);
        TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, R.id.tv_id_card_number);
        // All three lookups have run before this check, so the exception names the layout and not
        // the specific id.
        if (ivGender == null || tvIdCardName == null || tvIdCardNumber == null) {
            throw new NullPointerException("Missing required view in activity_complete_certification");
        }
        // The root must be a LinearLayout for this cast to succeed; any other type throws
        // ClassCastException.
        return new CompleteCertificationBinding((LinearLayout) rootView, ivGender, tvIdCardName, tvIdCardNumber);
    }

    @NonNull
    public static CompleteCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; the view is attached by the addView below,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_complete_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompleteCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }
}
