/*
 * Binds one item_phrase row: a LinearLayout with a title, an icon, a voice text and a content
 * text. inflate creates the row unattached and passes its root to bind, which finds the four
 * children by id and stores them in final fields. Any missing child makes bind throw
 * NullPointerException, so the fields of a returned binding are never null.
 */
package com.gallarex.say.im.databinding;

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

/**
 * One common word of the chat (item_phrase).
 */
public final class ItemPhraseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvVoice;

    @NonNull
    public final TextView tvContent;

    private ItemPhraseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivIcon, @NonNull TextView tvVoice, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivIcon = ivIcon;
        this.tvVoice = tvVoice;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhraseBinding bind(@NonNull View rootView) {
        // Lookups search only this row's subtree, so ids such as tv_title and tv_content, which
        // other layouts here also use, don't interfere with each other.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        TextView tvVoice = ViewBindings.findChildViewById(rootView, R.id.tv_voice);
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (tvTitle == null || ivIcon == null || tvVoice == null || tvContent == null) {
            throw new NullPointerException("Missing required view in item_phrase");
        }
        // The root is cast to LinearLayout; a differently typed root throws ClassCastException.
        return new ItemPhraseBinding((LinearLayout) rootView, tvTitle, ivIcon, tvVoice, tvContent);
    }

    @NonNull
    public static ItemPhraseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phrase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhraseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }
}
