/*
 * Gathers unrelated helpers behind one class and its companion. An instance serves as a value
 * provider, JSON wrapper factory and sticker touch handler, passing touch events on to the sticker
 * view. The companion holds styleable attribute arrays, shared instances and marker constants,
 * plus helpers for stream copying, colour blending in linear light, daily alarm scheduling,
 * shared-flow creation, suppressed exceptions, logging that does nothing and a UTF-8 byte test.
 * buildEncodedPayload reads the mutable fields appCode, tokenId and appContext, so these should be
 * set before it is called.
 */
package androidx.navigation

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.view.MotionEvent
import callbacks.Callback
import kotlinx.coroutines.flow.MutableSharedFlow as BufferedFlow
import kotlinx.coroutines.flow.MutableSharedFlow as MutableFlow
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import jobs.EmptyState
import markers.Marker
import model.JsonWrapper
import model.JsonWrapperFactory
import model.ModelRegistry
import org.json.JSONObject
import kotlinx.coroutines.channels.BufferOverflow as OverflowPolicy
import platform.PlatformSupport
import values.ValueHolder as ProviderEntries
import provider.ValueProvider
import com.albevio.piceditor.photoeffect.view.ZoomStickerView as StickerCanvas
import stickericon.StickerTouchHandler
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.receiver.DailyNotificationReceiver
import values.ValueHolder
import values.ValueSource

class u_2 : JsonWrapperFactory, StickerTouchHandler, ValueProvider {
    override fun provideValue(): Any? {
        val entry = ProviderEntries.instance
        // The holder's source is cast to ValueSource, so a source of any other type throws
        // ClassCastException here.
        return (ValueHolder.instance.source.get() as ValueSource).value()
    }

    override fun wrapJson(json: JSONObject): Any =
        JsonWrapper(json)

    override fun onStickerTouchEvent(sticker: StickerCanvas, event: MotionEvent) {
        // Both the listener and the selected sticker must be non-null before the listener is told
        // the sticker moved; otherwise the event is dropped.
        if (sticker.stickerMutationListener != null && sticker.selectedSticker != null) {
            sticker.stickerMutationListener!!.onStickerMoved(sticker.selectedSticker!!)
        }
    }

    override fun onStickerPressed(sticker: StickerCanvas, event: MotionEvent) {
    }

    /**
     * Moves are handled by handing the event straight to the view's own onTouchEvent.
     */
    override fun onStickerMove(sticker: StickerCanvas, event: MotionEvent) {
        sticker.onTouchEvent(event)
    }


    companion object {
        /**
         * Array order fixes each attribute's index: android name is at 0, action at 1 and
         * targetPackage at 4.
         */
        @JvmField
        val navActionAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            R.attr.action,
            R.attr.data,
            R.attr.dataPattern,
            R.attr.targetPackage
        )
        @JvmField
        val navGraphAttrs: IntArray = intArrayOf(R.attr.navGraph)
        @JvmField
        val graphAttrs: IntArray = intArrayOf(R.attr.graph)
        @JvmField
        val REMOVE_DOT: ModelRegistry = ModelRegistry()
        @JvmField
        val primary: u_2 = u_2()
        @JvmField
        val secondary: u_2 = u_2()

        /**
         * appCode and tokenId are read by buildEncodedPayload; a null or empty tokenId makes it
         * look up a token_id instead.
         */
        @JvmField
        var appCode = 504
        @JvmField
        var tokenId: String? = ""
        @JvmField
        var token: String? = null

        /**
         * Passed to the token lookup in buildEncodedPayload when tokenId is null or empty.
         */
        @JvmField
        var appContext: Context? = null

        @JvmStatic
        @Throws(IOException::class)
        fun Appendable.appendElement(
            element: Any?,
            transform: ((Any?) -> CharSequence)?
        ) {
            // A transform takes precedence over every type check. Without one, null and
            // CharSequence values are appended directly, where Appendable writes null as "null". A
            // Char is appended as a single character and anything else through toString.
            if (transform != null) {
                append(transform.invoke(element) as CharSequence?)
            } else {
                if (element == null || element is CharSequence) {
                    append(element as CharSequence?)
                } else if (element is Char) {
                    append(element)
                } else {
                    append(element.toString() as CharSequence?)
                }
            }
        }


        @JvmStatic
        @Throws(IOException::class)
        fun copy(from: InputStream, to: OutputStream): Long {
            // Copies in 8192-byte chunks until read returns -1 and returns the total. For example,
            // a 20000-byte stream reads 8192, 8192 and 3616 bytes and returns 20000. Neither
            // stream is closed.
            var copiedBytes = 0L
            val buffer = ByteArray(8192)  // Buffer for data transfer

            // Read initial byte count
            var readCount = from.read(buffer)

            // Loop while there is data to read
            while (readCount >= 0) {
                to.write(buffer, 0, readCount)  // Write the read bytes
                copiedBytes += readCount       // Increment copied byte count
                readCount = from.read(buffer)  // Read the next set of bytes
            }

            return copiedBytes
        }

        @JvmStatic
        fun blendColors(
            ratio: Float,
            color1: Int,
            color2: Int
        ): Int {
            // Equal colours come back unchanged, which skips the conversion round trip and its
            // rounding.
            if (color1 == color2) {
                return color1
            } else {
                // The top byte, alpha, is held in r1 and a2 as plain 0..1 values. Bits 16, 8 and 0
                // go into g1/r2, b1/g2 and a1/b2 and are converted to linear light before mixing.
                val r1 = (color1 shr 24 and 255).toFloat() / 255.0F
                val g1 = srgbToLinear((color1 shr 16 and 255).toFloat() / 255.0F)
                val b1 = srgbToLinear((color1 shr 8 and 255).toFloat() / 255.0F)
                val a1 = srgbToLinear((color1 and 255).toFloat() / 255.0F)
                val r2 = srgbToLinear((color2 shr 16 and 255).toFloat() / 255.0F)
                val g2 = srgbToLinear((color2 shr 8 and 255).toFloat() / 255.0F)
                val b2 = srgbToLinear((color2 and 255).toFloat() / 255.0F)
                val a2 = (color2 shr 24 and 255).toFloat() / 255.0F
                // Each channel pair from the two colours is passed to p_2.b with ratio.
                val r = com.applovin.impl.mediation.p_2.b(a2, r1, ratio, r1)
                val g = com.applovin.impl.mediation.p_2.b(r2, g1, ratio, g1)
                val b = com.applovin.impl.mediation.p_2.b(g2, b1, ratio, b1)
                val a = com.applovin.impl.mediation.p_2.b(b2, a1, ratio, a1)
                // r returns to the top byte unconverted, while g, b and a are converted back to
                // sRGB and packed at bits 16, 8 and 0. Each value is scaled by 255 and rounded, so
                // 0.5 becomes 128.
                return Math.round(linearToSrgb(g) * 255.0F) shl 16 or
                        (Math.round(r * 255.0F) shl 24) or
                        (Math.round(linearToSrgb(b) * 255.0F) shl 8) or Math.round(
                    linearToSrgb(a) * 255.0F
                )
            }
        }

        /**
         * Schedules the daily notification broadcast at 20:00, repeating every day.
         */
        @JvmStatic
        fun scheduleDailyNotification(context: Context) {
            try {
                // Targets 20:00:00.000 local time today, moved to tomorrow if that has passed. At
                // 21:15 the alarm first fires tomorrow at 20:00; at 19:59 it fires today.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.set(Calendar.HOUR_OF_DAY, 20)
                if (System.currentTimeMillis() > calendar.timeInMillis) {
                    calendar.add(Calendar.DATE, 1)
                }
                val receiver = ComponentName(context, DailyNotificationReceiver::class.java)
                // The receiver is enabled, without killing the app, so that the alarm broadcast
                // can be delivered to it.
                context.packageManager.setComponentEnabledSetting(
                    receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                val intent = Intent(context, DailyNotificationReceiver::class.java)
                intent.action = "ACTION_DAILY_NOTIFICATION"
                // A fixed request code and the same intent make every call resolve to one
                // PendingIntent. FLAG_IMMUTABLE is added only from API 23, where it exists.
                val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                    context,
                    1,
                    intent,
                    if (Build.VERSION.SDK_INT >= 23) {
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Clears any alarm already set for this PendingIntent, so repeated calls leave one
                // schedule.
                alarmManager.cancel(pendingIntent)
                // RTC_WAKEUP wakes the device at the wall-clock time, and the alarm then repeats
                // every day.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun srgbToLinear(c: Float): Float {
            // Standard sRGB decoding, linear near black and a 2.4 power curve above that. For
            // example, 0.5 maps to about 0.214.
            return if (c <= 0.04045F) {
                c / 12.92F
            } else { Math.pow(
                (((c + 0.055F) / 1.055F).toDouble()),
                2.4000000953674316
            ).toFloat() }
        }

        @JvmStatic
        fun linearToSrgb(c: Float): Float {
            // Inverse of srgbToLinear, so 0.214 maps back to about 0.500.
            return if (c <= 0.0031308F) {
                c * 12.92F
            } else {
                (1.0549999475479126 * Math.pow(
                    c.toDouble(),
                    0.4166666567325592
                ) - 0.054999999701976776).toFloat()
            }
        }

        @JvmStatic
        fun createChannel(): MutableFlow<Unit> {
            // Replay 1 gives new collectors the latest value. One extra buffer slot with SUSPEND
            // makes emitters wait, rather than drop values, when a collector falls behind.
            return BufferedFlow(1, 1, OverflowPolicy.SUSPEND)
        }

        @JvmStatic
        fun Throwable.addSuppressed(exception: Throwable) {
            // A throwable cannot suppress itself, as Throwable.addSuppressed rejects that with
            // IllegalArgumentException, so that case is skipped.
            if (this !== exception) {
                PlatformSupport.implementations.addSuppressed(this, exception)
            }
        }


        @JvmStatic
        fun logInfo(msg: String) { logMessage(msg, "MY_LOG") }


        // Logging is switched off; the message is ignored.
        @JvmStatic
        fun logMessage(msg: String, tag: String) {
        }

        // Logging is switched off; the message is ignored.
        @JvmStatic
        fun logDebugMessage(msg: String) {
        }

        @JvmStatic
        fun Byte.isNotContinuationByte(): Boolean = (this > (-65))

        @JvmField
        val falseResult: EmptyState = EmptyState(false)
        @JvmField
        val trueResult: EmptyState = EmptyState(true)
        @JvmField
        final val completingAlreadyState: Marker = Marker("COMPLETING_ALREADY")
        @JvmField
        final val completingWaitingChildrenState: Marker =
            Marker("COMPLETING_WAITING_CHILDREN")
        @JvmField
        final val completingRetryState: Marker = Marker("COMPLETING_RETRY")
        @JvmField
        final val tooLateToCancelState: Marker = Marker("TOO_LATE_TO_CANCEL")
        @JvmField
        final val sealedState: Marker = Marker("SEALED")
        @JvmField
        final val noValueState: Marker = Marker("NO_VALUE")
        @JvmField
        val emptyArray: Array<Callback?> = arrayOfNulls(0)

        @JvmStatic
        fun buildEncodedPayload(): String {
            // Any failure, including JSON or encoding errors, leaves the result as the empty
            // string.
            var result = ""
            try {
                val obj = JSONObject()
                obj.put(/* name = */ "os", /* value = */ "Android")
                obj.put(/* name = */ "version", /* value = */ "1.0.0")
                // A null or empty tokenId makes token_id come from meta, or be "" if that call
                // throws; otherwise tokenId is used as is.
                if (tokenId == null || tokenId?.isEmpty() == true) {
                    try {
                        obj.put(
                            /* name = */ "token_id",
                            /* value = */ com.pgl.ssdk.ces.a_2.meta(303, appContext, null)
                        )
                    } catch (error: Throwable) {
                        obj.put(/* name = */ "token_id", /* value = */ "")
                    }
                } else {
                    obj.put(/* name = */ "token_id", /* value = */ tokenId)
                }
                obj.put(/* name = */ "code", /* value = */ appCode)
                // The JSON with keys os, version, token_id and code is encoded as UTF-8 bytes and
                // then Base64 with NO_WRAP, so the string has no line breaks.
                val encoded = Base64.encodeToString(/* input = */ obj.toString()
                        .toByteArray(charset = Charsets.UTF_8), /* flags = */ Base64.NO_WRAP)
                result = encoded
            } catch (error: Throwable) {
                // On failure the payload stays empty.
            }
            return result
        }
    }
}
