// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served here). Built over a view tree
// holding a ContentContainer (input field and trigger views) and a PanelContainer (PanelViews), it
// switches between three states: keyboard (input focused, soft keyboard asked for), a panel (the
// keyboard hidden, the PanelView whose trigger was clicked shown) and none (both hidden, when the
// soft keyboard is closed). Clicking a shown panel's trigger again goes back to the keyboard.
// Listeners hear onKeyboard / onPanel / onNone on each change and onPanelSizeChange when a shown
// panel's size changes; click listeners hear taps on triggers and on the input field before the
// switch, focus listeners the input field's focus.
package com.effective.android.panel

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.effective.android.panel.view.content.ContentContainer
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelContainer
import com.effective.android.panel.view.panel.PanelView

class PanelSwitchHelper private constructor(builder: Builder) {

    private val root: View = builder.root
    private val listeners: List<OnPanelChangeListenerBuilder> = builder.listeners.toList()
    private val clickListeners: List<OnViewClickListenerBuilder> = builder.clickListeners.toList()
    private val focusListeners: List<OnEditFocusChangeListenerBuilder> = builder.focusListeners.toList()
    private val logTrack = builder.logTrack
    private val content: ContentContainer? = find(root, ContentContainer::class.java)
    private val panelContainer: PanelContainer? = find(root, PanelContainer::class.java)
    private var state = STATE_NONE
    private var shownPanel: PanelView? = null
    private var imeShown = false

    init {
        panelContainer?.visibility = View.GONE
        panelContainer?.panels?.forEach { panel ->
            panel.visibility = View.GONE
            root.findViewById<View>(panel.getBindingTriggerViewId())?.setOnClickListener { trigger ->
                clickListeners.forEach { it.clickBefore?.invoke(trigger) }
                if (shownPanel === panel) toKeyboardState() else toPanelState(panel)
            }
            panel.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val width = right - left
                val height = bottom - top
                val oldWidth = oldRight - oldLeft
                val oldHeight = oldBottom - oldTop
                if (shownPanel === panel && (width != oldWidth || height != oldHeight)) {
                    val portrait = panel.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
                    listeners.forEach { it.panelSizeChange?.invoke(panel, portrait, oldWidth, oldHeight, width, height) }
                }
            }
        }
        content?.editView?.let { edit ->
            edit.setOnClickListener { view ->
                clickListeners.forEach { it.clickBefore?.invoke(view) }
                if (state != STATE_KEYBOARD) toKeyboardState()
            }
            edit.setOnFocusChangeListener { view, hasFocus ->
                focusListeners.forEach { it.focusChange?.invoke(view, hasFocus) }
                if (hasFocus && state == STATE_PANEL) toKeyboardState()
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val shown = insets.isVisible(WindowInsetsCompat.Type.ime())
            val wasShown = imeShown
            imeShown = shown
            if (shown && !wasShown && state != STATE_KEYBOARD) toKeyboardState(showSoftInput = false)
            else if (!shown && wasShown && state == STATE_KEYBOARD) toNoneState()
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    /** Focuses the input field and asks for the soft keyboard. */
    fun toKeyboardState() = toKeyboardState(showSoftInput = true)

    /** Shows the panel with the given view id. */
    fun toPanelState(panelId: Int) {
        panelContainer?.panels?.firstOrNull { it.id == panelId }?.let { toPanelState(it) }
    }

    /** Hides the soft keyboard and every panel. */
    fun resetState() = toNoneState()

    private fun toKeyboardState(showSoftInput: Boolean) {
        hidePanels()
        changeState(STATE_KEYBOARD)
        val edit = content?.editView
        if (showSoftInput && edit != null) {
            edit.requestFocus()
            imm(edit.context)?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
        }
        listeners.forEach { it.keyboard?.invoke() }
    }

    private fun toPanelState(panel: PanelView) {
        hideSoftInput()
        panelContainer?.panels?.forEach { it.visibility = if (it === panel) View.VISIBLE else View.GONE }
        // The container keeps the panel's own layout height here, while the real PanelSwitchHelper
        // sizes the panel to the measured soft-keyboard height.
        panelContainer?.visibility = View.VISIBLE
        shownPanel = panel
        changeState(STATE_PANEL)
        listeners.forEach { it.panel?.invoke(panel) }
    }

    private fun toNoneState() {
        hideSoftInput()
        hidePanels()
        changeState(STATE_NONE)
        listeners.forEach { it.none?.invoke() }
    }

    private fun hidePanels() {
        shownPanel = null
        panelContainer?.panels?.forEach { it.visibility = View.GONE }
        panelContainer?.visibility = View.GONE
    }

    private fun hideSoftInput() {
        imm(root.context)?.hideSoftInputFromWindow(root.windowToken, 0)
    }

    private fun changeState(newState: Int) {
        if (logTrack) Log.d(TAG, "state $state -> $newState")
        state = newState
    }

    private fun imm(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * window is never read in this stub, while the real Builder uses the window to follow the soft
     * keyboard.
     */
    class Builder(val window: Window, val root: View) {
        internal val listeners = mutableListOf<OnPanelChangeListenerBuilder>()
        internal val clickListeners = mutableListOf<OnViewClickListenerBuilder>()
        internal val focusListeners = mutableListOf<OnEditFocusChangeListenerBuilder>()
        internal var logTrack = false
        internal var contentScrollOutsideEnable = true

        fun addPanelChangeListener(block: OnPanelChangeListenerBuilder.() -> Unit): Builder {
            listeners.add(OnPanelChangeListenerBuilder().apply(block))
            return this
        }

        /** Hears clicks on the panels' trigger views and on the input field, before the switch. */
        fun addViewClickListener(block: OnViewClickListenerBuilder.() -> Unit): Builder {
            clickListeners.add(OnViewClickListenerBuilder().apply(block))
            return this
        }

        /** Hears the input field gaining or losing focus. */
        fun addEditTextFocusChangeListener(block: OnEditFocusChangeListenerBuilder.() -> Unit): Builder {
            focusListeners.add(OnEditFocusChangeListenerBuilder().apply(block))
            return this
        }

        /** Logs each state change (tag PanelSwitchHelper). */
        fun logTrack(enable: Boolean): Builder {
            logTrack = enable
            return this
        }

        /** Kept for callers; this stand-in never scrolls the content. */
        fun contentScrollOutsideEnable(enable: Boolean): Builder {
            contentScrollOutsideEnable = enable
            return this
        }

        fun build(): PanelSwitchHelper = PanelSwitchHelper(this)
    }

    class OnPanelChangeListenerBuilder {
        internal var keyboard: (() -> Unit)? = null
        internal var none: (() -> Unit)? = null
        internal var panel: ((IPanelView?) -> Unit)? = null
        internal var panelSizeChange: ((IPanelView?, Boolean, Int, Int, Int, Int) -> Unit)? = null

        fun onKeyboard(block: () -> Unit) {
            keyboard = block
        }

        fun onNone(block: () -> Unit) {
            none = block
        }

        fun onPanel(block: (IPanelView?) -> Unit) {
            panel = block
        }

        /** block(panel, portrait, oldWidth, oldHeight, width, height). */
        fun onPanelSizeChange(block: (IPanelView?, Boolean, Int, Int, Int, Int) -> Unit) {
            panelSizeChange = block
        }
    }

    class OnViewClickListenerBuilder {
        internal var clickBefore: ((View?) -> Unit)? = null

        fun onClickBefore(block: (View?) -> Unit) {
            clickBefore = block
        }
    }

    class OnEditFocusChangeListenerBuilder {
        internal var focusChange: ((View?, Boolean) -> Unit)? = null

        fun onFocusChange(block: (View?, Boolean) -> Unit) {
            focusChange = block
        }
    }

    private companion object {
        const val TAG = "PanelSwitchHelper"
        const val STATE_NONE = -1
        const val STATE_KEYBOARD = 0
        const val STATE_PANEL = 1

        fun <T : View> find(view: View, type: Class<T>): T? {
            if (type.isInstance(view)) return type.cast(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
            return null
        }
    }
}
