/*
 * Keeps the publish page's picked media paths and shows them as a grid, with an optional add cell
 * after the last one. A tap on the add cell starts the system gallery for a result. The host must
 * pass its onActivityResult on to events, observe events.result and call add for each path it
 * keeps. Each add reports the new count to onItemCountChanged. Deleting a cell removes its path
 * and reports the count the same way.
 */
package media

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.feed.databinding.ItemFeedMediaBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia

/**
 * The picked pictures or video of the publish page (items: local paths), with an add cell while
 * fewer than the limit are picked. The add cell opens the system gallery; its pick comes back
 * through the page's onActivityResult (events.onActivityResult) as events.result.
 */
class MediaAdapter(
    private val activity: Activity,
    private val enableAdd: Boolean,
    private val onItemCountChanged: (Int) -> Unit,
) : RecyclerView.Adapter<MediaAdapter.Holder>() {

    class Holder(val binding: ItemFeedMediaBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * isVideo is true when any picked item is a video. list is already cut down to the free slots.
     */
    class Result(val isVideo: Boolean, val list: List<LocalMedia>)

    inner class Events {
        val result = MutableLiveData<Result>()

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Handles only this adapter's request code with an OK result and data; anything else
            // leaves result unchanged.
            if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return
            val list = PictureSelector.obtainSelectorList(data)
            // The free slots are maxSelectable minus the current items. With 9 allowed and 7
            // picked, a pick of 4 keeps only its first 2.
            result.value = Result(list.any { PictureMimeType.isHasVideo(it.mimeType) }, list.take(maxSelectable - items.size))
        }
    }

    val items = mutableListOf<String>()

    val events = Events()

    /**
     * Defaults to 9. showAdd and the cut in onActivityResult both read it.
     */
    private var maxSelectable = 9

    fun setMaxSelectable(max: Int) {
        maxSelectable = max
        // A full refresh, because the add cell may appear or disappear.
        notifyDataSetChanged()
    }

    /**
     * The host calls this once for each path it keeps from a result.
     */
    fun add(path: String) {
        items.add(path)
        notifyDataSetChanged()
        onItemCountChanged(items.size)
    }

    /**
     * The add cell shows only when adding is enabled and a slot is free.
     */
    private val showAdd get() = enableAdd && items.size < maxSelectable

    /**
     * For example, 7 items with a limit of 9 give 8 cells, and 9 items give 9 cells.
     */
    override fun getItemCount() = items.size + if (showAdd) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemFeedMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The position after the last path is the add cell, so a null path means this is the add
        // cell.
        val path = items.getOrNull(position)
        holder.binding.ivDelete.isVisible = path != null
        if (path == null) {
            // Clears any image left from a recycled picture cell.
            holder.binding.ivPic.setImageDrawable(null)
            holder.binding.root.setOnClickListener { pick() }
            return
        }
        holder.binding.ivPic.loadImage(path, 4)
        // Removes a recycled add cell's click from this picture cell.
        holder.binding.root.setOnClickListener(null)
        holder.binding.ivDelete.setOnClickListener {
            // remove drops the first equal path, so a path picked twice loses one copy per tap.
            items.remove(path)
            notifyDataSetChanged()
            onItemCountChanged(items.size)
        }
    }

    /** Pictures only once something is picked (a video stands alone); either kind at first. */
    private fun pick() {
        runCatching {
            // runCatching swallows any failure to open the gallery, and then nothing happens.
            PictureSelector.create(activity)
                .openSystemGallery(if (items.isEmpty()) SelectMimeType.ofAll() else SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .forSystemResultActivity(REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 0x1F0
    }
}
