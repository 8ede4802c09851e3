/*
 * Callbacks for message data changes, either for the whole list or for itemCount entries starting
 * at positionStart.
 */
package app.chat

/**
 * 消息改变监听器
 */
interface MessageChangeListener {

    fun onChanged()

    fun onRangeChanged(positionStart: Int, itemCount: Int)
}
