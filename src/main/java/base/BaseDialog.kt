/*
 * Subclasses supply a layout id. onCreate inflates that layout without a parent and makes the
 * window fill the screen with a transparent background, so only the layout draws.
 */
package base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/** A plain dialog over an activity: its content is the layout of getLayoutId(), held as rootView, on a see-through window. */
abstract class BaseDialog(context: Activity) : Dialog(context) {

    /**
     * Assigned in onCreate; reading it before the dialog is created throws.
     */
    lateinit var rootView: View

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = layoutInflater.inflate(getLayoutId(), null)
        setContentView(rootView)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
