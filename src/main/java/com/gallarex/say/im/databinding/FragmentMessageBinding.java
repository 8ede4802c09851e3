/*
 * Holds the views of fragment_message, the chat screen rooted in a PanelSwitchLayout. These are
 * the message list, a QinmiView, a header with intimacy text and audio and video call controls, a
 * topic list, a video guide text, and the input bar with text field, emoji button and send button.
 * It also holds a guide view and the panel container with the emoji panel and a panel list. bind
 * resolves all of them by ID in one pass, and the root must be the PanelSwitchLayout itself
 * because the final cast targets it.
 */
package com.gallarex.say.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.gallarex.say.im.view.QinmiView;
import com.gallarex.say.im.widget.AutoHidePanelRecyclerView;
import com.hefeizhigang.banai.R;

/**
 * The chat (fragment_message). The message list is reachable as rvMsg and as rvMessage.
 */
public final class FragmentMessageBinding implements ViewBinding {
    @NonNull
    public final PanelSwitchLayout rootView;

    /**
     * rvMsg and rvMessage are one AutoHidePanelRecyclerView instance, looked up once by rv_msg, so
     * setting an adapter or scroll position through either affects the same list.
     */
    @NonNull
    public final AutoHidePanelRecyclerView rvMsg;

    @NonNull
    public final AutoHidePanelRecyclerView rvMessage;

    @NonNull
    public final QinmiView qinmiView;

    @NonNull
    public final TextView tvVideoFreeGuide;

    @NonNull
    public final RecyclerView rvTopic;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView tvIntimacy;

    /**
     * Despite the iv prefix, ivAudioCall and ivVideoCall are TextViews, so they take text and
     * compound drawables rather than setImageResource.
     */
    @NonNull
    public final TextView ivAudioCall;

    @NonNull
    public final TextView ivVideoCall;

    @NonNull
    public final LinearLayout inputBar;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView emojiButton;

    @NonNull
    public final TextView btnSend;

    /**
     * Typed as a plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final View guideView;

    @NonNull
    public final PanelContainer panelContainer;

    @NonNull
    public final PanelView emojiPanel;

    @NonNull
    public final RecyclerView panelList;

    /**
     * Takes seventeen arguments but fills eighteen fields: there is no rvMessage parameter, and
     * that field is set from rvMsg.
     */
    private FragmentMessageBinding(@NonNull PanelSwitchLayout rootView, @NonNull AutoHidePanelRecyclerView rvMsg, @NonNull QinmiView qinmiView, @NonNull TextView tvVideoFreeGuide, @NonNull RecyclerView rvTopic, @NonNull LinearLayout headerLayout, @NonNull TextView tvIntimacy, @NonNull TextView ivAudioCall, @NonNull TextView ivVideoCall, @NonNull LinearLayout inputBar, @NonNull EditText etInput, @NonNull TextView emojiButton, @NonNull TextView btnSend, @NonNull View guideView, @NonNull PanelContainer panelContainer, @NonNull PanelView emojiPanel, @NonNull RecyclerView panelList) {
        this.rootView = rootView;
        this.rvMsg = rvMsg;
        this.rvMessage = rvMsg;
        this.qinmiView = qinmiView;
        this.tvVideoFreeGuide = tvVideoFreeGuide;
        this.rvTopic = rvTopic;
        this.headerLayout = headerLayout;
        this.tvIntimacy = tvIntimacy;
        this.ivAudioCall = ivAudioCall;
        this.ivVideoCall = ivVideoCall;
        this.inputBar = inputBar;
        this.etInput = etInput;
        this.emojiButton = emojiButton;
        this.btnSend = btnSend;
        this.guideView = guideView;
        this.panelContainer = panelContainer;
        this.emojiPanel = emojiPanel;
        this.panelList = panelList;
    }

    @Override
    @NonNull
    public PanelSwitchLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // Sixteen lookups feed one null check; rvMessage needs no lookup of its own.
        AutoHidePanelRecyclerView rvMsg = ViewBindings.findChildViewById(rootView, R.id.rv_msg);
        QinmiView qinmiView = ViewBindings.findChildViewById(rootView, R.id.qinmi_view);
        TextView tvVideoFreeGuide = ViewBindings.findChildViewById(rootView, R.id.tv_video_free_guide);
        RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, R.id.rv_topic);
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
        TextView tvIntimacy = ViewBindings.findChildViewById(rootView, R.id.tv_intimacy);
        TextView ivAudioCall = ViewBindings.findChildViewById(rootView, R.id.iv_audio_call);
        TextView ivVideoCall = ViewBindings.findChildViewById(rootView, R.id.iv_video_call);
        LinearLayout inputBar = ViewBindings.findChildViewById(rootView, R.id.input_bar);
        EditText etInput = ViewBindings.findChildViewById(rootView, R.id.et_input);
        TextView emojiButton = ViewBindings.findChildViewById(rootView, R.id.emoji_button);
        TextView btnSend = ViewBindings.findChildViewById(rootView, R.id.btn_send);
        View guideView = ViewBindings.findChildViewById(rootView, R.id.guide_view);
        PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, R.id.panel_container);
        PanelView emojiPanel = ViewBindings.findChildViewById(rootView, R.id.emoji_panel);
        RecyclerView panelList = ViewBindings.findChildViewById(rootView, R.id.panel_list);
        // If any of the sixteen IDs is absent, binding fails with a message naming only the
        // layout.
        if (rvMsg == null || qinmiView == null || tvVideoFreeGuide == null || rvTopic == null || headerLayout == null || tvIntimacy == null || ivAudioCall == null || ivVideoCall == null || inputBar == null || etInput == null || emojiButton == null || btnSend == null || guideView == null || panelContainer == null || emojiPanel == null || panelList == null) {
            throw new NullPointerException("Missing required view in fragment_message");
        }
        // The root is cast to PanelSwitchLayout, so fragment_message must keep that class as its
        // top element.
        return new FragmentMessageBinding((PanelSwitchLayout) rootView, rvMsg, qinmiView, tvVideoFreeGuide, rvTopic, headerLayout, tvIntimacy, ivAudioCall, ivVideoCall, inputBar, etInput, emojiButton, btnSend, guideView, panelContainer, emojiPanel, panelList);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the root is added afterwards, so bind
        // always receives the PanelSwitchLayout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form, for callers that attach the view themselves, such as a fragment's
        // onCreateView returning it.
        return inflate(inflater, null, false);
    }
}
