/*
 * Collects a text message in a dialog with an emoji panel, then either passes the trimmed text to
 * the action callback or runs the doAudio callback and closes. onCreate binds the layout, wires
 * the emoji grid to insert into the text field, shows the send button only for non-blank text,
 * stores the binding and then calls showPanel. showPanel needs that stored binding to build the
 * panel switcher, whose listener keeps the emotion button's selected state in step and dismisses
 * the dialog when neither keyboard nor panel is showing.
 */
package app.obronor

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseDialog
import com.effective.android.panel.view.panel.PanelView
import databinding.DialogEmojiInputBinding
import databinding.LayoutEmotionPanelBinding
import emoji.EmojiAdapter
import com.hefeizhigang.banai.R
import com.effective.android.panel.PanelSwitchHelper

class EmojiInputDialog(
    context: Activity,
    val action: (String) -> Unit,
    val doAudio: () -> Unit
) : BaseDialog(context), View.OnClickListener, DialogInterface.OnKeyListener {

    val activity: Activity = context
    private var binding: DialogEmojiInputBinding? = null
    private var emojiPanel: LayoutEmotionPanelBinding? = null
    val emojiAdapter by lazy { EmojiAdapter(activity) }
    private var panelHelper: PanelSwitchHelper? = null

    override fun getLayoutId(): Int = R.layout.dialog_emoji_input

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnKeyListener(this)

        //初始化emojiPanel
        val viewBinding = DialogEmojiInputBinding.bind(rootView).apply {
            // The emoji panel binding is made only when panel_emotion already has a child view;
            // otherwise emojiPanel stays null and the grid and delete button are never wired.
            if (panelEmotion.childCount > 0) {
                emojiPanel = LayoutEmotionPanelBinding.bind(panelEmotion[0]).apply {
                    ivDelete.setOnClickListener(this@EmojiInputDialog)
                }
            }
        }
        viewBinding.etText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text such as "  " counts as blank, so the send button stays
                // hidden.
                viewBinding.tvSend.isVisible = !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        viewBinding.tvSend.setOnClickListener(this)
        viewBinding.ivAudio.setOnClickListener(this)
        emojiPanel?.let {
            it.rvEmotion.let { rv ->
                rv.layoutManager = GridLayoutManager(rv.context, 8)
                emojiAdapter.setOnEmojiListener(object : EmojiAdapter.OnEmojiListener {
                    override fun insertEmoji(emoji: String) {
                        val spannableString = SpannableString(emoji)
                        // The emoji goes in at the start of the current selection, so any selected
                        // text is kept and ends up after it.
                        viewBinding.etText.editableText.insert(viewBinding.etText.selectionStart, spannableString)
                    }
                })
                rv.adapter = emojiAdapter
            }
        }

        viewBinding.root.setOnClickListener { dismiss() }
        viewBinding.etText.isFocusable = true
        viewBinding.etText.isFocusableInTouchMode = true
        viewBinding.etText.requestFocus()
        // This must come before showPanel, which returns early without building the helper while
        // binding is null.
        binding = viewBinding
        showPanel()
    }


    private fun showPanel() {
        // The helper is built once; later calls do nothing while panelHelper is set.
        if (this.panelHelper == null) {
            val viewBinding = binding ?: return
            //初始化panelHelper
            this.panelHelper = PanelSwitchHelper.Builder(this.activity.window, this.rootView)
                .addPanelChangeListener {
                    onKeyboard {
                        viewBinding.ivEmotion.isSelected = false
                    }
                    // Hiding both the keyboard and every panel also closes the dialog.
                    onNone {
                        viewBinding.ivEmotion.isSelected = false
                        dismiss()
                    }
                    onPanel { panel ->
                        if (panel is PanelView) {
                            // Only the emotion panel marks the emotion button as selected; any
                            // other panel clears it.
                            viewBinding.ivEmotion.isSelected = panel.id == R.id.panel_emotion
                        }
                    }
                }
                .logTrack(false)
                .build()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_delete -> {
                // Deletion replays a DEL key press and release on the field, so the field's own
                // backspace handling decides what is removed before the cursor.
                binding?.etText?.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                binding?.etText?.onKeyUp(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }

            // The dialog stays open after sending, and the text field is not cleared here.
            R.id.tv_send -> action(binding?.etText?.text.toString().trim())
            R.id.iv_audio -> {
                doAudio()
                dismiss()
            }
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Back is acted on only when released; the press returns false, and the release dismisses
        // and consumes the event.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            return true
        }
        return false
    }
}
