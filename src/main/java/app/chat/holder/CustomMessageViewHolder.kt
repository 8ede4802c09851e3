/*
 * Binds a custom message whose layout holds both a left and a right variant. Own messages show the
 * right group with the bean title, others the left group. The left red packet icon is toggled from
 * the cloud bean flag.
 */
package app.chat.holder

import android.view.View
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.im.databinding.CustomMessageBinding
import app.res.AppRes.Layouts

class CustomMessageViewHolder(view: View) : BaseMessageViewHolder(view) {

    lateinit var binding: CustomMessageBinding

    override fun getLayoutRes(): Int = Layouts.customMessage

    override fun bindViews() {
        // binding is lateinit, so bindMessage must not run before bindViews.
        binding = CustomMessageBinding.bind(viewImpl)
    }

    override fun getContentType(): Int = 0

    override fun getBubbleBackground(isSelf: Boolean): Int = 0


    override fun bindMessage(info: ImMessageInfo?, position: Int) {
        if (info != null) {
            // Exactly one group is made visible on each bind, so a recycled holder never shows
            // both sides.
            if (info.isSelf) {
                binding.groupRight.visibility=View.VISIBLE
                binding.groupLeft.visibility=View.GONE
                binding.tvTitleRight.text=info.customBean?.title
            }else{
                binding.groupRight.visibility=View.GONE
                binding.groupLeft.visibility=View.VISIBLE
                binding.tvTitleLeft.text=info.customBean?.title
            }

            // The red packet icon is hidden only when unGiftIcon is exactly 1
            if(info.cloudCustomBean?.unGiftIcon==1){
                binding.ivRedPacketLeft.visibility=View.GONE
            }else{
                binding.ivRedPacketLeft.visibility=View.VISIBLE
            }
        }

    }



}
