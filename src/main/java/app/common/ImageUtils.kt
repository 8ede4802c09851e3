/*
 * Converts bitmaps to and from Base64 text, reads raw pixels or only image dimensions, rescales
 * bitmaps to sizes derived from a third of each side, and saves a bitmap as a PNG to shared
 * storage. Saving goes through saveBitmapWithPermission. Once storage permission is granted, it
 * writes through MediaStore on Android Q and later, or writes a file plus a media-scan broadcast
 * on older versions. A refusal opens a dialog instead.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.dialog.BasePermissionRefusedDialog

import app.config.AppConstants

import app.permission.PermissionRequester
import com.hjq.permissions.XXPermissions

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date

object ImageUtils {

    /**
     * base64字符串转bitmap
     * @param base64Data
     */
    fun decodeBitmap(base64Data: String?): Bitmap? {
        // Accepts a data URI as well as bare Base64: everything up to and including the first
        // comma is dropped, so "data:image/png;base64,AAAA" leaves "AAAA".
        val imageBase64 = if (base64Data?.contains(",") == true) {
            base64Data?.substring(base64Data.indexOf(",") + 1)
        } else {
            base64Data
        }
        // A null input returns null before decoding. decodeByteArray yields null when the bytes
        // are not a readable image, and malformed Base64 makes Base64.decode throw
        // IllegalArgumentException.
        val bytes: ByteArray = Base64.decode(imageBase64 ?: return null, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * bitmap转base64字符串
     * @param bitmap
     */
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                // JPEG at quality 100 drops any alpha channel. DEFAULT encoding wraps the text
                // into lines of 76 characters.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()
                val bitmapBytes = baos.toByteArray()
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (baos != null) {
                try {
                    baos.flush()
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * 获得位图像素字节流
     */
    fun getPixelBytes(bitmap: Bitmap): ByteArray {
        // byteCount is the bitmap's whole pixel memory, so the buffer exactly fits
        // copyPixelsToBuffer. The bytes follow the bitmap's own config, e.g. 100x50 ARGB_8888
        // gives 20,000 bytes.
        val buffer = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(buffer)
        return buffer.array()
    }

    /**
     * Prefers an existing lowercase dcim folder, otherwise creates the uppercase DCIM one. Returns
     * an empty string when that creation fails or when external storage is not mounted.
     */
    private fun getSaveDirectory(): String {
        var dirPath = ""
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) { // bitmap图片保存地址
            dirPath = Environment.getExternalStorageDirectory().path + "/dcim/tata/"
            val tataPhoto = File(dirPath)
            if (tataPhoto.exists()) {
                return dirPath
            }
            dirPath = Environment.getExternalStorageDirectory().path + "/DCIM/tata/"
            val photoDirs = File(dirPath)
            val result = photoDirs.exists() || photoDirs.mkdirs()
            if (!result) {
                return ""
            }
        }
        return dirPath
    }

    @Suppress("DEPRECATION")
    fun readImageBounds(path: String): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        // 如果设置为true，不获取图片，不分配内存，但会返回图片的高度宽度信息。
        options.inJustDecodeBounds = true
        // The returned bitmap is null here by design. Only outWidth, outHeight and outMimeType on
        // the options carry the result.
        BitmapFactory.decodeFile(path, options)
        return options
    }

    /**
     * 提供(带权限检查的)接口, 保存位图到本地
     */
    fun saveBitmapWithPermission(activity: FragmentActivity, bmp: Bitmap) {
        PermissionRequester.requestWith(
            XXPermissions.with(activity).permission(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        ) { _, granted ->
            if (granted) {
                // Q and later write through MediaStore without a file path; older versions write a
                // file directly under external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveBitmapToGallery(activity, bmp)
                } else {
                    saveBitmapToFile(activity, bmp)
                }
            } else {
                // 权限被拒绝
                BasePermissionRefusedDialog.show(
                    activity,
                    AppConstants.ToastMessages.storagePermissionRefused,
                    AppConstants.Icons.permissionRefused,
                )
            }
        }
        // Runs right after the request is started, not inside its callback, and lists only the
        // permissions still ungranted at that moment.
        PermissionHelper.showPermissionTips(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun saveBitmapToFile(activity: Activity, bitmap: Bitmap) {
        val dir = File(getSaveDirectory())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = "bitmap_" + System.currentTimeMillis() + ".png"
        val file = File(dir, fileName)
        try {
            // A failed open or write logs the error and returns before the broadcast, so nothing
            // is scanned.
            val outStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.flush()
            outStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        // The scan broadcast lets the media store and gallery apps pick up the new file.
        activity.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)
            )
        )
    }

    // 保存到媒体库中
    private fun saveBitmapToGallery(context: Context, bitmap: Bitmap) { //记录CreateTime
        val timeNow = System.currentTimeMillis()
        // The name has second resolution only, so two saves within the same second ask for the
        // same display name.
        val dateFormat = SimpleDateFormat("yyyyMMdd-HHmmss").format(Date(timeNow))

        // 设置文件名、路径和类型
        val fileName = "bitmap_%s.png".format(dateFormat)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "huantang")
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")

            // MediaStore date columns are in seconds. The expiry is set one day (86,400,000 ms)
            // ahead so that a row left pending can be cleaned up by the system.
            put(MediaStore.MediaColumns.DATE_ADDED, timeNow / 1000)
            put(MediaStore.MediaColumns.DATE_MODIFIED, timeNow / 1000)
            put(MediaStore.MediaColumns.DATE_EXPIRES, (timeNow + 86_400_000L) / 1000)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri != null) { // 写入文件
            try {
                resolver.openOutputStream(uri).use { outStream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)) {
                        throw IOException("Failed to compress")
                    }
                }
                // Publishing step: only the pending flag is cleared and the expiry removed, so the
                // item becomes visible and permanent.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
                resolver.update(uri, values, null, null)
            } catch (e: Exception) {
                // The delete(Uri, Bundle) overload exists only from R on. On Q, a failed row stays
                // pending until its expiry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    resolver.delete(uri, null)
                }
            }
        }
    }

    // 宽高各取三分之一换算后缩放显示
    fun scaleForDisplay(context: Context, oldBitmap: Bitmap): Bitmap {
        val w = oldBitmap.width
        val h = oldBitmap.height
        // 计算缩放比,注意除数是3
        // newWidth is dpToPx of a third of the pixel width; scaleX is newWidth / w, so the result
        // is exactly newWidth wide.
        val newWidth: Int = ResourceUtils.dpToPx(context, w / 3f)
        val newHeight: Int = ResourceUtils.dpToPx(context, h / 3f)
        // Converting w to float keeps the fraction; integer division would give 0 for any shrink.
        // If dpToPx returns 200 for a 600-px side, scaleX is about 0.333.
        val scaleX = newWidth / w.toFloat()
        val scaleY = newHeight / h.toFloat()
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        // 获得新的图片,注意宽度和高度是要传入转换前的图片的宽高
        return Bitmap.createBitmap(oldBitmap, 0, 0, w, h, matrix, true)
    }

    // 宽高各取三分之一换算后缩放显示, 宽高最小为150
    fun scaleWithMinSize(context: Context, oldBitmap: Bitmap): Bitmap {
        val w = oldBitmap.width
        val h = oldBitmap.height
        // 计算缩放比,注意除数是3
        val newWidth: Int = ResourceUtils.dpToPx(context, w / 3f)
        val newHeight: Int = ResourceUtils.dpToPx(context, h / 3f)

        // Each side is clamped to at least 150 px on its own, so the aspect ratio can change:
        // targets of 60 by 400 become 150 by 400.
        val adaptW = if (newWidth < 150) 150 else newWidth
        val adaptH = if (newHeight < 150) 150 else newHeight
        val scaleX = adaptW / w.toFloat()
        val scaleY = adaptH / h.toFloat()
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        // 获得新的图片,注意宽度和高度是要传入转换前的图片的宽高
        return Bitmap.createBitmap(oldBitmap, 0, 0, w, h, matrix, true)
    }

    // 以应用上下文换算后缩放, 尺寸不变时返回原图
    fun scaleForApp(oldBitmap: Bitmap): Bitmap {
        val context = BaseApplication.getInstance()
        val w = oldBitmap.width
        val h = oldBitmap.height
        // 计算缩放比,注意除数是3
        var newWidth: Int = ResourceUtils.dpToPx(context, w / 3f)
        var newHeight: Int = ResourceUtils.dpToPx(context, h / 3f)
        // When dpToPx maps both thirds back to the original sizes, the same bitmap object is
        // returned rather than a copy, so recycling the result also recycles the input.
        return if (w != newWidth || h != newHeight) {
            val scaleX = newWidth / w.toFloat()
            val scaleY = newHeight / h.toFloat()
            val matrix = Matrix()
            matrix.postScale(scaleX, scaleY)
            // 获得新的图片,注意宽度和高度是要传入转换前的图片的宽高
            Bitmap.createBitmap(oldBitmap, 0, 0, w, h, matrix, true)
        } else oldBitmap
    }
}
