/*
 * Integer codes for a moment's text fold state.
 */
package expandable

/** The fold state of a moment's text (LifeMoment.status): 0, the default, is folded. */
object MomentStatus {
    const val STATUS_CONTRACT = 0
    const val STATUS_EXPAND = 1
}
