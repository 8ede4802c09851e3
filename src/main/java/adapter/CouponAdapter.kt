/*
 * Shows the caller's mutable coupon list with at most one coupon selected, tracked by index.
 * Binding renders each coupon's remaining leftTime and toggles the selection on tap. Each tick
 * call lowers every leftTime by one, removes coupons that reach zero or below, and re-finds the
 * selected coupon's new index. That way the selection follows the coupon, not the slot. The list
 * is changed in place and getData exposes that same list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.Coupon
import com.gallarex.say.common.widget.PageListLayout
import com.hefeizhigang.banai.R
import databinding.ItemCouponBinding

/**
 * The coupons of the picker: a tap selects one (a second tap on it clears the pick); tick counts
 * each coupon's time down by a second and drops the ones run out, and listView shows the empty text
 * once none is left.
 */
class CouponAdapter(private val list: MutableList<Coupon>, private val listView: PageListLayout) :
    RecyclerView.Adapter<CouponAdapter.Holder>() {

    /**
     * -1 means nothing is selected; any other value is an index into list.
     */
    private var selectedPosition = -1

    class Holder(val binding: ItemCouponBinding) : RecyclerView.ViewHolder(binding.root)

    fun getData(): MutableList<Coupon> = list

    fun getSelectedPosition(): Int = selectedPosition

    fun tick() {
        // Capture the selected coupon itself before removals shift the indices; getOrNull yields
        // null for -1.
        val selected = list.getOrNull(selectedPosition)
        list.forEach { it.leftTime -= 1 }
        list.removeAll { it.leftTime <= 0 }
        // Example: coupons A, B, C with C selected at 2. If A expires, C moves to index 1 and
        // selectedPosition becomes 1. If the selected coupon expired, indexOf gives -1 and the
        // pick is cleared.
        selectedPosition = if (selected != null) list.indexOf(selected) else -1
        notifyDataSetChanged()
        // The empty state is requested only once the last coupon is gone.
        if (list.isEmpty()) listView.checkEmpty(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val coupon = list[position]
        val context = holder.itemView.context
        holder.binding.tvName.text = coupon.name
        holder.binding.tvDesc.text = coupon.desc
        val left = coupon.leftTime
        // Splits the seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5.
        holder.binding.tvLeftTime.text = context.getString(
            R.string.coupon_left_time, left / 3600, left % 3600 / 60, left % 60
        )
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            // The position is read at tap time because the bound position may be stale after tick
            // removes rows. Tapping the selected row again clears the pick.
            val at = holder.bindingAdapterPosition
            selectedPosition = if (selectedPosition == at) -1 else at
            notifyDataSetChanged()
        }
    }
}
