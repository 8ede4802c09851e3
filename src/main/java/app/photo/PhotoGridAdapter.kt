/*
 * Shows up to photoCount picked image paths in a grid, followed by an add cell whenever the grid
 * is not full. Photos come in through addPhoto and leave through each cell's delete icon, and
 * every change reports the new count through sizeChanged. Tapping the add cell opens the album
 * with the number of free slots. Tapping a photo opens a preview, but only when video is not
 * supported.
 */
package app.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConstants
import app.user.CertifyRepository
import com.bumptech.glide.Glide
import com.gallarex.say.common.dialog.ImagePopup
import com.gallarex.say.common.extension.loadRound
import com.hefeizhigang.banai.R
import databinding.PhotoItemBinding
import app.common.ResourceUtils
import click.setOnClick

/**
 * 功能用途: 相册photo网格适配器
 */
class PhotoGridAdapter(
    val activity: FragmentActivity,
    var photoCount: Int = 9,
    var supportVideo: Boolean = false,
    val sizeChanged: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder>() {

    /**
     * Set while the adapter is attached and cleared on detach. openPreview passes it to the image
     * popup.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Index i of this list is adapter position i. The add cell, when it is shown, sits at position
     * photos.size.
     */
    var photos: MutableList<String> = mutableListOf()

    val picker: CertifyRepository by lazy {
        CertifyRepository()
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * A null path is ignored. With photoCount 9 and 8 photos, the add cell is at position 8.
     * Adding a 9th photo fills that same slot, so the code reports a change there and not an
     * insert. Below that limit, the new row is inserted just before the add cell.
     */
    fun addPhoto(photo: String?) {
        photo?.let {
            val insertPosition = photos.size
            photos.add(photo)

            if (photos.size < photoCount) {
                notifyItemInserted(insertPosition)
            } else {
                notifyItemChanged(insertPosition)
            }

            sizeChanged?.invoke(photos.size)
        }
    }

    /**
     * The add cell counts as one extra item unless the grid is exactly full. With 3 of 9 photos,
     * this returns 4. With 9 of 9, it returns 9.
     */
    override fun getItemCount(): Int {
        return if (photos.size != photoCount) {
            photos.size + 1
        } else {
            photos.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        when (position) {
            in 0 until photos.size -> {
                val visibility = View.GONE
                val bean = photos[position]
                with(holder.binding) {
                    imageIv.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageIv.loadRound(bean, ResourceUtils.dp2px(12))
                    imageIv.setOnClick {
                        openPreview(holder, it)
                    }
                    // The video badge appears only in single-item mode (photoCount 1), and only on
                    // the first cell.
                    ivVideo.visibility = if (position == 0 && photoCount == 1) {
                        View.VISIBLE
                    } else {
                        visibility
                    }

                    ivDelete.visibility = View.VISIBLE
                    ivDelete.setOnClick {
                        removePhoto(bean, it)
                    }
                }
            }
            // The add-cell branch. It resets every view that a recycled photo holder may have
            // changed: the delete icon, the badge, the scale type and the click action.
            photos.size -> {
                with(holder.binding) {
                    ivDelete.visibility = View.GONE
                    imageIv.isEnabled = true
                    ivVideo.visibility = View.GONE
                    imageIv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // A holder that showed a photo may come back as the add cell.
                    Glide.with(imageIv).clear(imageIv)
                    imageIv.setImageResource(R.drawable.ic_photo_add)

                    imageIv.setOnClick {
                        pickPhotos(it)
                    }
                }
            }
        }
    }


    /**
     * The popup gets the holder's current adapter position and the whole list, so it opens on the
     * tapped photo. When supportVideo is true, tapping does nothing.
     */
    private fun openPreview(holder: PhotoViewHolder, view: View) {
        if (!supportVideo) {
            ImagePopup.show(
                view.context, holder.binding.imageIv,
                this.recyclerView,
                holder.bindingAdapterPosition,
                this.photos,
                AppConstants.PickerMode.IMAGE_PREVIEW
            )
        }

    }

    /**
     * The photo is looked up by value, so when the same path appears twice, the first copy is
     * removed.
     */
    private fun removePhoto(
        bean: String,
        view: View
    ) {
        // The full-grid check has to run before removal. With 9 of 9 photos, removing one leaves
        // 8, and the add cell is inserted back at position 8.
        val indexOf = photos.indexOf(bean)
        // 满格时没有添加项，删除后需补回添加项
        val wasFull = photos.size == photoCount
        photos.removeAt(indexOf)

        sizeChanged?.invoke(photos.size)
        notifyItemRemoved(indexOf)
        if (wasFull) {
            notifyItemInserted(photos.size)
        }
    }

    private fun pickPhotos(v: View) {
        // The number of free slots. With photoCount 9 and 3 photos picked, this is 6. That is
        // neither 0 nor 9, so video is turned off. Only an empty grid (number equals photoCount)
        // keeps supportVideo as set.
        val number = (this@PhotoGridAdapter.photoCount - this@PhotoGridAdapter.photos.size)

        // 已选了部分图片时不再支持选视频
        val newSupportVideo = if (number > 0 && number != photoCount) false else supportVideo

        picker.openAlbum(
            activity,
            maxCount = this@PhotoGridAdapter.photoCount - this@PhotoGridAdapter.photos.size,
            supportVideo = newSupportVideo
        )
    }

    inner class PhotoViewHolder(val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
