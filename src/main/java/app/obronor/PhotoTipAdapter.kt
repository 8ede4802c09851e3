/*
 * Shows a fixed, hard-coded list of photo guidance items, each an icon drawn together with the
 * label at the same index.
 */
package app.obronor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hefeizhigang.banai.R
import databinding.ItemPhotoTipBinding

class PhotoTipAdapter : RecyclerView.Adapter<PhotoTipAdapter.PhotoViewHolder>() {
    val photoIcons = listOf(
        R.drawable.ic_photo_tip_clear,
        R.drawable.ic_photo_tip_half_body,
        R.drawable.ic_photo_tip_blurry,
        R.drawable.ic_photo_tip_exposed,
        R.drawable.ic_photo_tip_retouched
    )
    /**
     * This list must keep the same length and order as photoIcons, because onBindViewHolder reads
     * both lists at one position and the item count comes only from photoIcons.
     */
    val photoTips = listOf("清晰近照", "上半身照", "模糊不清", "过于暴露", "P图过度")

    inner class PhotoViewHolder (val binding: ItemPhotoTipBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {
        // The item is inflated without a parent, so the layout_ attributes on the item layout's
        // root view are not applied.
        val binding = ItemPhotoTipBinding.inflate(LayoutInflater.from(parent.context))
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PhotoViewHolder,
        position: Int
    ) {
        holder.binding.ivTip.setImageResource(photoIcons[position])
        holder.binding.tvTip.text = photoTips[position]
    }

    override fun getItemCount(): Int {
        return photoIcons.size
    }
}
