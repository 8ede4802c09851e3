/*
 * Renders a call-record chat message as one status line with a call icon. bindMessage only acts on
 * custom beans of type 6: it styles the text, then bindCallText picks the label from bean.subtype,
 * puts the icon on the right for own messages and on the left otherwise, and wires a click on the
 * content container. For subtypes 3 to 5, applyLayoutGravity decides whether the status container
 * is shown. A click writes customIntMark into the message, which keeps that container hidden on
 * later binds.
 */
package app.chat.holder

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.DisplayUtil
import app.common.TimeFormatter
import click.setOnClick
import app.user.UserManager
import com.gallarex.say.common.extension.applyMessageStyle
import com.gallarex.say.common.net.entity.CustomBean
import com.gallarex.say.common.net.entity.ImMessageInfo
import app.res.AppRes.Drawables
import app.res.AppRes.Layouts
import app.res.AppRes.ResourceIds

class CallMessageViewHolder(view: View) : BaseMessageViewHolder(view) {

    /**
     * Written into info.customInt on click; since 1 differs from expectedCustomInt (0),
     * applyLayoutGravity hides the status container for that message from then on.
     */
    private val customIntMark = 1
    var statusText: TextView? = null
    private var expectedCustomInt = 0

    override fun getLayoutRes(): Int = Layouts.callMessage

    override fun bindViews() {
        // If the content view or id is missing, statusText stays null, and the safe calls below
        // leave the text untouched.
        statusText = getContentView()?.findViewById(ResourceIds.tvCallStatus)
    }

    @SuppressLint("ResourceAsColor")
    override fun bindMessage(info: ImMessageInfo?, position: Int) {
        if (info == null) return
        val bean = info.customBean ?: return
        // Other bean types return without touching the views, so a recycled holder keeps its
        // previous text.
        if (bean.type == 6) {
            statusText?.applyMessageStyle(info)
            bindCallText(info, bean, position)
        }
    }

    fun bindCallText(info: ImMessageInfo?, bean: CustomBean, position: Int) {
        // Hidden first so a recycled holder never keeps a visible container; only
        // applyLayoutGravity in subtypes 3 to 5 can show it again.
        getStatusContainer()?.visibility = View.GONE
        val content = when (bean.subtype) {
            1 -> "视频通话"
            2 -> {
                // A nonzero hangupType picks the interrupted label; zero picks the normal duration
                // label, both followed by the formatted duration.
                val durationText = TimeFormatter.format(bean.duration.toInt())
                if (bean.hangupType != 0) {
                    "异常中断 $durationText"
                } else {
                    "通话时长 $durationText"
                }
            }

            3 -> {
                val me = UserManager.getInstance().userInfo
                // With no user info, me?.uid is null, so the first label is chosen only when
                // operatorId is also null.
                val text = if (bean.operatorId == me?.uid) {
                    "已拒绝"
                } else {
                    "对方已拒绝"
                }
                applyLayoutGravity(info)
                text
            }

            4 -> {
                val me = UserManager.getInstance().userInfo
                val text = if (bean.operatorId == me?.uid) {
                    "已取消"
                } else {
                    "对方已取消"
                }
                applyLayoutGravity(info)
                text
            }

            5 -> {
                // Unlike subtypes 3 and 4, the label depends on who sent the message, not on
                // operatorId.
                val text = if (info?.timMessage?.isSelf == true) {
                    "对方无应答"
                } else {
                    "对方已取消"
                }
                applyLayoutGravity(info)
                text
            }

            else -> ""
        }
        // Own messages let shouldUseSelfIcon choose between the right and left icon; all other
        // messages get the left icon.
        val drawable = if (info?.isSelf == true) {
            if (shouldUseSelfIcon(info)) Drawables.callIconRight else Drawables.callIconLeft
        } else {
            Drawables.callIconLeft
        }
        // The icon sits after the text for own messages and before it otherwise.
        if (info?.isSelf == true) {
            statusText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
        } else {
            statusText?.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        }

        statusText?.text = content
        statusText?.compoundDrawablePadding = DisplayUtil.dpToPx(4f)
        getContentContainer()?.let { container ->
            container.setOnClick { view ->
                info?.customInt = customIntMark
                // Hiding here matches what applyLayoutGravity will decide on the next bind, now
                // that customInt is 1.
                getStatusContainer()?.visibility = View.GONE
                getListener()?.onContentClick(view, position, info)
            }
        }
    }

    fun applyLayoutGravity(info: ImMessageInfo?) {
        // The container shows only for a message from the other side (isSelf false, not null)
        // whose customInt is still 0; for example, customInt 1 after a click keeps it hidden.
        if (info == null || info.customInt != expectedCustomInt || info.timMessage?.isSelf != false) {
            getStatusContainer()?.visibility = View.GONE
            return
        }

        // The container's parent must be a LinearLayout, or this cast fails.
        val params = getStatusContainer()?.layoutParams as LinearLayout.LayoutParams
        params.gravity = Gravity.CENTER_VERTICAL
        getStatusContainer()?.visibility = View.VISIBLE
        // Reassigning layoutParams is what applies the new gravity to the view.
        getStatusContainer()?.layoutParams = params
    }
}
