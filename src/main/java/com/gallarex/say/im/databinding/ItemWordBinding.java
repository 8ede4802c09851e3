/*
 * Binds one item_word cell: a FrameLayout holding one word TextView. inflate builds the cell
 * unattached and calls bind, which finds the TextView by id, checks that it exists and wraps it
 * with the root.
 */
package com.gallarex.say.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hefeizhigang.banai.R;

/**
 * One word of the emoji/word panel (item_word).
 */
public final class ItemWordBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvWord;

    private ItemWordBinding(@NonNull FrameLayout rootView, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordBinding bind(@NonNull View rootView) {
        TextView tvWord = ViewBindings.findChildViewById(rootView, R.id.tv_word);
        // A missing tv_word ends bind with a NullPointerException, so tvWord is set on every
        // binding returned.
        if (tvWord == null) {
            throw new NullPointerException("Missing required view in item_word");
        }
        // Cast to FrameLayout; any other root type throws ClassCastException.
        return new ItemWordBinding((FrameLayout) rootView, tvWord);
    }

    @NonNull
    public static ItemWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation keeps the cell as the returned root; addView attaches it to parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
