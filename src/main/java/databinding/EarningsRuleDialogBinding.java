/*
 * Wraps the views of the earnings rule dialog: a close image, two LinearLayout sections and a
 * certification text under a LinearLayout root. inflate loads dialog_earnings_rule and passes the
 * root to bind. bind looks up each child and calls the private constructor only when all four are
 * present.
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

/** The views of dialog_earnings_rule. */
public final class EarningsRuleDialogBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts it, so a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llRuler;

    @NonNull
    public final LinearLayout llVerify;

    @NonNull
    public final TextView tvCertification;

    private EarningsRuleDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull LinearLayout llRuler, @NonNull LinearLayout llVerify, @NonNull TextView tvCertification) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.llRuler = llRuler;
        this.llVerify = llVerify;
        this.tvCertification = tvCertification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EarningsRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EarningsRuleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate always passes false here and attaches the root itself, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_earnings_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EarningsRuleDialogBinding bind(@NonNull View rootView) {
        // Lookups stop at the first null and leave id at that view's id. The order img_close,
        // ll_ruler, ll_verify, tv_certification decides which one is named when several are
        // missing.
        int id;
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.ll_ruler;
            LinearLayout llRuler = ViewBindings.findChildViewById(rootView, id);
            if (llRuler == null) {
                break missingId;
            }
            id = R.id.ll_verify;
            LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
            if (llVerify == null) {
                break missingId;
            }
            id = R.id.tv_certification;
            TextView tvCertification = ViewBindings.findChildViewById(rootView, id);
            if (tvCertification == null) {
                break missingId;
            }
            return new EarningsRuleDialogBinding((LinearLayout) rootView, imgClose, llRuler, llVerify, tvCertification);
        }
        // This is reached only by a break. getResourceName maps the int id to its name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
