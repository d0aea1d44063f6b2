/*
 * Posts a daily reminder notification with a large picture when its own action arrives, and passes
 * the context to u_2.scheduleDailyNotification after the device boots. For the daily action a
 * permission check gates everything. The vector drawable is then drawn into a bitmap as wide as
 * the screen and wrapped in a big-picture style. A local builder attaches a launcher-style intent
 * for SplashActivity and posts the notification under a random id. Nothing is kept between
 * broadcasts.
 */
package timewarp.scan.video.timewarpscan.receiver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.u_2

import java.util.Random
import kotlin.math.roundToInt

import permission.NotificationPermission


import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.splash.SplashActivity

class DailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context nothing can be scheduled or posted, so the broadcast is ignored.
        context ?: return
        when (intent?.action) {
            "android.intent.action.BOOT_COMPLETED" -> {
                u_2.scheduleDailyNotification(context)
            }
            "ACTION_DAILY_NOTIFICATION" -> {
                // If the permission is not granted, the broadcast is dropped without any notice
                // and nothing is queued to try again.
                if (NotificationPermission.instance.isGranted(context)) {
                    // Scales the drawable to the screen width, keeping its aspect ratio
                    fun getBitmapFromVectorDrawable(): Bitmap? {
                        return try {
                            // Example: a 1080 px wide screen and a 360x200 drawable give a
                            // 1080x600 bitmap. A drawable with no positive intrinsic size makes
                            // roundToInt or createBitmap throw, and the catch turns that into
                            // null.
                            val scale = context.resources.displayMetrics.widthPixels
                            ContextCompat.getDrawable(context, R.drawable.ic_feature_daily_notification)?.let {
                                Bitmap.createBitmap(
                                    scale, (it.intrinsicHeight.toFloat() / it.intrinsicWidth * scale).roundToInt(),
                                    Bitmap.Config.ARGB_8888
                                ).apply {
                                    Canvas(this).let { canvas ->
                                        it.setBounds(0, 0, canvas.width, canvas.height)
                                        it.draw(canvas)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }

                    // When no bitmap could be made this stays null, and setStyle(null) below then
                    // leaves the notification in its plain layout.
                    val big: NotificationCompat.BigPictureStyle? = getBitmapFromVectorDrawable()?.let {
                        NotificationCompat.BigPictureStyle().also { whenPicture ->
                            whenPicture.bigPicture(it)
                            whenPicture.setBigContentTitle(context.getString(R.string.daily_notification_title))
                        }
                    }
                    // Each call gets a fresh random id by default. Each day's notification then
                    // stands beside the last instead of replacing it. The same id is the
                    // PendingIntent request code, so every posted notification keeps its own
                    // intent.
                    fun buildNotification(
                        title: String,
                        content: String,
                        clz: Class<*>? = null,
                        autoCancel: Long? = 1,
                        notificationId: Int = Random().nextInt(),
                    ) {
                        val defaultSoundUri =
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        val icon = R.mipmap.ic_launcher_round
                        val channelId = "high_channel_id"
                        val requestCode: Int? = 0
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents
                        // from API 31. FLAG_UPDATE_CURRENT refreshes the extras when a matching
                        // PendingIntent already exists.
                        val pendingFlag =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        val resultIntent =
                            if (clz != null) Intent(context, clz) else Intent()
                        if (requestCode != null) {
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // MAIN plus LAUNCHER makes a tap start SplashActivity the way the launcher
                        // would. The notificationFlag extra is set to true for the opened activity
                        // to read.
                        resultIntent.action = Intent.ACTION_MAIN
                        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        resultIntent.putExtra(
                            "notificationFlag",
                            true
                        )
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            notificationId,
                            resultIntent,
                            pendingFlag
                        )
                        // On Android 8 and later this posts only if a channel with the id
                        // high_channel_id exists, and the channel's sound then takes the place of
                        // the one set here.
                        val push =
                            NotificationCompat.Builder(context, channelId).run {
                                setUsesChronometer(false)
                                setLocalOnly(false)
                                setSound(defaultSoundUri)
                                setSmallIcon(icon)
                                setContentIntent(pendingIntent)
                                setOngoing(false)
                                setAutoCancel(true)
                                setContentTitle(title)
                                if (content.isNotBlank()) {
                                    // The text is parsed as HTML, so markup in the string resource
                                    // turns into styled text. The overload that takes a mode
                                    // exists only from API 24.
                                    setContentText(
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                            content,
                                            Html.FROM_HTML_MODE_COMPACT
                                        ) else Html.fromHtml(
                                            content
                                        )
                                    )
                                }
                                setStyle(big)
                                autoCancel?.let { setPriority(it.toInt()) }
                                build()
                            }
                        notificationManager.notify(notificationId, push)
                        Log.e("Reminder: ", "Push notification")
                    }

                    val title = context.getString(R.string.daily_notification_title)
                    val desc = context.getString(R.string.daily_notification_desc)

                    buildNotification(title, desc, SplashActivity::class.java)
                }
            }
        }
    }
}
