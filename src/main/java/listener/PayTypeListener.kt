/*
 * A one-method callback through which the pay dialog reports the chosen pay type code.
 */
package listener

/**
 * The pay type picked in PayTypeDialog: 1 WeChat, 2 Alipay, 5 diamond exchange, 6 balance exchange.
 */
interface PayTypeListener {
    fun onSelect(position: Int)
}
