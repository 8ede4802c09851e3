/*
 * Feeds a RecyclerView a list that never runs out by cycling over 24 image URLs, and loads each
 * one as a Bitmap through Glide. Each holder owns one AvatarTarget. When a bitmap arrives, the
 * target sets the image view to half the screen width, with a height that keeps the bitmap's
 * aspect ratio plus 100dp at position 0, and then shows it. On failure it only sets a half-width,
 * 250dp box. Binding does nothing once the hosting activity is finishing or destroyed.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import nk.ItemBeautyBinding

class BeautyAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<BeautyAdapter.BeautyViewHolder>() {

    /**
     * Filled once in init with 24 entries and never emptied, so the modulo in onBindViewHolder
     * never divides by zero.
     */
    val imageUrls = mutableListOf<String>()

    init {
        // 构建图片 URL 列表
        for (i in 1..24) {
            imageUrls.add("https://cdn.example/beauty/aliyun-$i.webp")
        }
    }

    inner class BeautyViewHolder(val binding: ItemBeautyBinding) : RecyclerView.ViewHolder(binding.root) {
        // One target per holder: loading into it again cancels the request of its earlier bind.
        val target = AvatarTarget(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeautyViewHolder {
        val binding =
            ItemBeautyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BeautyViewHolder(binding)
    }

    /**
     * Int.MAX_VALUE makes scrolling effectively endless, and the modulo below wraps every position
     * onto the 24 URLs.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: BeautyViewHolder, position: Int) {
        // 检查 Activity 状态，防止销毁后执行 Glide
        if (activity.isFinishing || activity.isDestroyed) return

        // For example, position 25 gives 25 % 24 = 1, the second URL.
        val imageUrl = imageUrls[position % imageUrls.size]

        // 使用 asBitmap 加载图片，确保 Bitmap 的原始尺寸属性可用
        Glide.with(holder.binding.ivHead)
            .asBitmap() // 强制加载为 Bitmap
            .load(imageUrl)
            .into(holder.target) // 使用自定义 Target
    }

    /**
     * 针对头像加载的自定义 Target，处理加载成功和失败的逻辑。
     */
    class AvatarTarget(private val holder: BeautyViewHolder) :
        CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

            // 1. 动态调整高度 (基于图片宽高比)

            // 1.1 获取 Bitmap 的原始宽度和高度
            val resourceWidth = resource.width
            val resourceHeight = resource.height

            // 2. 获取 ImageView 的 LayoutParams
            val layoutParams = holder.binding.ivHead.layoutParams

            // 2.1 设置 ImageView 宽度为屏宽的一半
            layoutParams.width = ResourceUtils.getScreenWidth(holder.binding.ivHead.context) / 2

            // 2.2 计算新的高度 (保持原图宽高比)
            val imageViewHeightPx =
                layoutParams.width * resourceHeight / resourceWidth

            // 2.3 如果当前项是第一个，则额外增加 100dp 高度
            val isFirstItem = holder.bindingAdapterPosition == 0
            // Integer arithmetic truncates: on a 1080px screen the width is 540, and an 800x1200
            // bitmap gives 540 * 1200 / 800 = 810. The position is read when the load completes,
            // so a holder with no position then gets no extra height.
            layoutParams.height = if (isFirstItem) {
                imageViewHeightPx + ResourceUtils.dp(100)
            } else {
                imageViewHeightPx
            }

            holder.binding.ivHead.layoutParams = layoutParams

            // 3. 设置位图
            holder.binding.ivHead.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // 加载失败的逻辑：设置默认尺寸

            // 强制设置为屏宽的一半，高度设为 250dp
            val layoutParams = holder.binding.ivHead.layoutParams
            layoutParams.width = ResourceUtils.getScreenWidth(holder.binding.ivHead.context) / 2
            layoutParams.height = ResourceUtils.dp(250) // 默认高度

            holder.binding.ivHead.layoutParams = layoutParams
        }
    }
}
