/*
 * Base chat message holder: the constructor finds the container, time, sub and title views, then
 * inflates the subclass layout into the container and calls bindContent. bind only decides whether
 * the timestamp shows, by comparing with the previous item's time. Setters swap view references
 * without re-inflating anything.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.common.TimeFormatter
import app.res.AppRes.ResourceIds
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 消息Item Holder基类
 */
abstract class MessageViewHolder(view: View) : BaseMessageHolder(view) {
    /**
     * 内容父布局
     */
    private var contentContainer: FrameLayout? = null

    /**
     * 消息时间
     */
    private var timeText: TextView? = null

    /**
     * 消息内容
     */
    private var subText: TextView? = null

    /**
     * 标题显示
     */
    private var titleText: TextView? = null

    /**
     * rootView
     */
    private lateinit var viewImpl: View

    /**
     * Because initLayout runs here, overrides of getLayoutId and bindContent execute inside the
     * base constructor, before any subclass property initializers, so they must not rely on
     * subclass fields.
     */
    init {
        initItemView(view)
        contentContainer = view.findViewById(ResourceIds.content_container)
        timeText = view.findViewById(ResourceIds.time_text)
        subText = view.findViewById(ResourceIds.sub_text)
        titleText = view.findViewById(ResourceIds.title_text)
        initLayout()
    }

    /**
     * A null info returns early, leaving the time view as the recycled view last had it.
     */
    override fun bind(info: ImMessageInfo?, position: Int) {
        if (null == info) return
        if (position > 0) {
            /**
             * 获取当前消息item bean的上一条
             */
            val item = getMessageList()?.getItem(bindingAdapterPosition - 1)
            // The previous item is read at bindingAdapterPosition - 1; if none is found the time
            // is hidden. Example: previous msgTime 880 and current 1000 differ by 120, which
            // reaches 2 * 60, so the time shows; 881 gives 119 and hides it.
            when (item) {
                null -> {
                    /**
                     * 如果上一条消息bean为空
                     */
                    timeText?.visibility = View.GONE
                }
                else -> {
                    /**
                     * 与上一条消息间隔两分钟及以上时显示时间
                     */
                    if (info.msgTime - item.msgTime >= 2 * 60) {
                        timeText?.visibility = View.VISIBLE
                        timeText?.text = TimeFormatter.format(info.msgTime)
                    } else {
                        timeText?.visibility = View.GONE
                    }
                }
            }

        } else {
            timeText?.visibility = View.VISIBLE
            timeText?.text = TimeFormatter.format(info.msgTime)
        }
    }

    /**
     * 初始化布局
     */
    fun initLayout() {
        // A layout id of 0 skips both inflation and bindContent.
        when (getLayoutId()) {
            0 -> {
                /**
                 * layoutId为 0 不做任何操作
                 */
            }
            else -> {
                inflateContent(getLayoutId())
            }
        }
    }

    /**
     * 绑定ContentContainer布局
     * @param layoutId Int  布局Id
     */
    fun inflateContent(layoutId: Int) {
        // Inflation happens only into an empty container, so repeat calls reuse the first child; a
        // null contentContainer makes this check false, so nothing inflates, viewImpl stays unset
        // and getRootView throws.
        if (contentContainer?.childCount == 0) {
            val view = View.inflate(getView().context, layoutId, contentContainer)
            // View.inflate with a parent attaches the layout and returns that parent, so child 0
            // is the inflated layout's top view.
            val childAt = (view as ViewGroup).getChildAt(0)
            setRootView(childAt)
        }
        bindContent()
    }

    /**
     * 获取contentContainer
     */
    fun getContentContainer(): FrameLayout? {
        return contentContainer
    }

    /**
     * 获取LayoutId
     */
    abstract fun getLayoutId(): Int

    /**
     * 绑定消息的加载内容，一些事件绑定
     */
    abstract fun bindContent()

    /**
     * 获取rootView
     */
    fun getRootView(): View {
        return viewImpl
    }

    /**
     * 获取标题
     */
    fun getTitleText(): TextView? {
        return titleText
    }

    /**
     * 获取内容-消息内容
     */
    fun getSubText(): TextView? {
        return subText
    }

    /**
     * 获取时间
     */
    fun getTimeText(): TextView? {
        return timeText
    }

    fun setContentContainer(mContentContainer: FrameLayout?) {
        contentContainer = mContentContainer
    }

    fun setTitleText(mTitleText: TextView?) {
        titleText = mTitleText
    }

    fun setSubText(mSubText: TextView?) {
        subText = mSubText
    }

    fun setTimeText(mTimeText: TextView?) {
        timeText = mTimeText
    }

    fun setRootView(rootView: View) {
        this.viewImpl = rootView
    }


}
