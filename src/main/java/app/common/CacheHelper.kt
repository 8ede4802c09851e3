/*
 * Measures, formats and empties the app's internal and external cache folders. getCacheSize walks
 * every file under both folders and adds up their lengths, and formatSize turns that byte count
 * into a short text with one decimal. clearCache deletes the folders' contents on the calling
 * thread, then drops Glide's in-memory images on the main thread.
 */
package app.common

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

/** The app's cache: the files in its cache folders (the image cache among them). Chats are kept elsewhere. */
object CacheHelper {

    /**
     * externalCacheDir is null when external storage is unavailable; listOfNotNull drops it, so
     * every method then works on the internal folder alone.
     */
    private fun dirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /** Bytes held in the cache folders. Call off the main thread. */
    fun getCacheSize(context: Context): Long = dirs(context).sumOf { dir ->
        dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
    }

    /** "0B", "12.3KB", "4.5MB"... */
    fun formatSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        // Example: 1536 bytes gives 1.5KB; Locale.US keeps the decimal separator a dot whatever
        // the device language.
        size < 1024 * 1024 -> String.format(Locale.US, "%.1fKB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024.0)
        else -> String.format(Locale.US, "%.1fGB", size / 1024.0 / 1024.0 / 1024.0)
    }

    /**
     * Deletes what the cache folders hold (run off the main thread); the images held in memory are
     * dropped on the main thread through scope.
     */
    fun clearCache(context: Context, scope: CoroutineScope) {
        // Only the children are deleted, so the cache folders themselves stay in place; listFiles
        // returns null for an unreadable folder, which is then skipped.
        dirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        // Glide requires clearMemory on the main thread, hence the launch on Dispatchers.Main.
        scope.launch(Dispatchers.Main) { Glide.get(context).clearMemory() }
    }
}
