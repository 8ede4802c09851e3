/*
 * Posts one notification on the im_message channel, using id both as the notification id and as
 * the PendingIntent request code.
 */
package app.user

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.hefeizhigang.banai.R

/**
 * The system notification of a message that arrives while the app is in the background; a tap
 * opens the app, which gets the message's route as the "route" extra.
 */
object PushNotifier {
    private const val CHANNEL = "im_message"

    fun show(context: Context, title: String?, text: String, id: Int, route: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // Channels exist only from VERSION_CODES.O on, and creating an existing channel again adds
        // no new one, so this may run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.im_default_text), NotificationManager.IMPORTANCE_HIGH))
        }
        // When the package has no launch intent, pending stays null and a tap opens nothing.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)?.putExtra("route", route)
        val pending = launch?.let {
            // Using id as the request code keeps each notification's route separate. Newer Android
            // releases reject a PendingIntent without a mutability flag.
            PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        manager.notify(id, notification)
    }
}
