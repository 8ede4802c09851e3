/*
 * Holds the typed views of the certification layout so the activity can use them without doing its
 * own lookups. inflate creates the layout and hands it to bind. bind finds each required child by
 * id, fails at once if any is missing, and wraps the root and the children in a binding whose
 * fields never change. The one-argument inflate is the shorthand for no parent.
 */
package xk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gallarex.say.common.widget.BaseTitleBar;
import com.hefeizhigang.banai.R;

/** The views of CertificationActivity (activity_certification). */
public final class ActivityCertificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etIdNum;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final View layoutContent;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private ActivityCertificationBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar, @NonNull EditText etName, @NonNull EditText etIdNum, @NonNull TextView tvError, @NonNull TextView btnSubmit, @NonNull View layoutContent) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etName = etName;
        this.etIdNum = etIdNum;
        this.tvError = tvError;
        this.btnSubmit = btnSubmit;
        this.layoutContent = layoutContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertificationBinding bind(@NonNull View rootView) {
        // Every child is looked up before the single check below, so the error names the layout
        // but not the id that was missing.
        BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
        EditText etName = ViewBindings.findChildViewById(rootView, R.id.et_name);
        EditText etIdNum = ViewBindings.findChildViewById(rootView, R.id.et_id_num);
        TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tv_error);
        TextView btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
        View layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
        if (titleBar == null || etName == null || etIdNum == null || tvError == null || btnSubmit == null || layoutContent == null) {
            throw new NullPointerException("Missing required view in activity_certification");
        }
        // The root must be a LinearLayout; any other root type fails here with a
        // ClassCastException.
        return new ActivityCertificationBinding((LinearLayout) rootView, titleBar, etName, etIdNum, tvError, btnSubmit, layoutContent);
    }

    @NonNull
    public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets it supply layout params without attaching the view
        // yet.
        View root = inflater.inflate(R.layout.activity_certification, parent, false);
        // Attaching needs a non-null parent; the view is added before bind runs, so it is already
        // in the parent when its children are checked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }
}
