/*
 * Fetches temporary credentials, builds a unique object name and PUTs the file's bytes to the
 * endpoint on the IO dispatcher. All of this runs in the activity's lifecycleScope, so a destroyed
 * activity cancels the upload and neither callback runs.
 */
package app.user

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Uploads a local file to the object store with the credentials of GET /ali/token, under dir/.
 * upResult gets the file's URL on the main thread; a failure calls fail instead (a failed upload
 * also shows a toast).
 */
object AvatarUploader : BaseRepository() {

    fun upload(activity: FragmentActivity, dir: String, path: String, fail: () -> Unit = {}, upResult: (String) -> Unit) {
        activity.lifecycleScope.launch {
            // Missing token data, or a missing endpoint, ends in fail without a toast.
            val token = request { ApiClient.userApi.getAliToken() }.data ?: return@launch fail()
            val endpoint = token.endpoint ?: return@launch fail()
            // Example: dir "avatar" and file "a.png" give "avatar/<random UUID>.png". A file
            // without an extension is named with "jpg".
            val name = "$dir/${UUID.randomUUID()}.${File(path).extension.ifEmpty { "jpg" }}"
            // Trailing slashes are trimmed from the endpoint, so it joins the name with exactly
            // one slash.
            val url = "${endpoint.trimEnd('/')}/$name"
            val uploaded = withContext(Dispatchers.IO) {
                // Any exception while connecting, writing or reading the status counts as a failed
                // upload.
                runCatching {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.requestMethod = "PUT"
                    connection.doOutput = true
                    connection.setRequestProperty("x-oss-security-token", token.securityToken)
                    connection.outputStream.use { out -> File(path).inputStream().use { it.copyTo(out) } }
                    // Only status 200 counts as uploaded. The connection is closed once the code
                    // has been read.
                    connection.responseCode.also { connection.disconnect() } == HttpURLConnection.HTTP_OK
                }.getOrDefault(false)
            }
            if (uploaded) upResult(url) else { AppToast.show("上传失败，请重试"); fail() }
        }
    }

    /** A video the same way (the object store keeps any file). */
    fun uploadVideo(activity: FragmentActivity, dir: String, path: String, isVideo: Boolean = true, upResult: (String) -> Unit) =
        upload(activity, dir, path, upResult = upResult)
}
