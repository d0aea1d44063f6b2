/*
 * Static helpers grouped in one object: choosing an ad network from a remote-config JSON entry,
 * filter and reduce routines for the script interpreter, bitmap and view utilities, and wrapping
 * call results into FailedState or CallbackValue values. Both ad helpers follow one path: read the
 * "ads_type_config" string, parse it into AdsTypeConfig, take one field, then map that name
 * through adsTypeFromName. The array routines walk an ArrayValue by index and call a script
 * FunctionValue with the element, its index and the array, skipping indices that has() reports
 * absent. The object also acts as a Disposer and a ValueSupplier.
 */
package ads

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.config.AdsTypeConfig
import app.media2.Disposer
import app.media2.Releasable
import app.media2.TaskQueue
import app.splash.AdsType
import com.google.gson.reflect.TypeToken
import files.FileUtils
import flags.ValueSupplier
import java.util.ArrayList
import java.util.Arrays
import json.JsonUtils
import remoteconfig.RemoteConfig
import script.ArgChecks
import script.ArrayValue
import script.FlagRegistry
import script.FunctionValue
import script.Interpreter
import script.LongFlag
import script.NumberValue
import script.UndefinedValue
import script.Value
import states.CallbackValue
import states.FailedState
import states.Failures
import toast.ToastUtil

object AdUtils : Disposer, ValueSupplier {
    val workerQueue = TaskQueue(1)

    /**
     * Refers to the object itself, so Java callers can reach the singleton through this field.
     */
    val defaultInstance: AdUtils = AdUtils

    /**
     * Matching is exact and case-sensitive, and null or any other string falls back to ADMOB:
     * "applovin" gives APPLOVIN, but "AppLovin" gives ADMOB.
     */
    @JvmStatic
    fun adsTypeFromName(name: String?): AdsType =
        when (name) {
            ADMOB -> AdsType.ADMOB
            APPLOVIN -> AdsType.APPLOVIN
            else -> AdsType.ADMOB
        }

    /**
     * Reads the primary network from the same config entry that readAdsTypeFromConfig parses; the
     * two differ only in the field they take.
     */
    @JvmStatic
    fun loadAdsType(): AdsType {
        // runCatching covers both a failing config read and malformed JSON; either leaves config
        // null, which ends in ADMOB, as a missing field does.
        val config = runCatching {
            val json = RemoteConfig.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            JsonUtils.fromJson(json, type)
        }.getOrNull() as AdsTypeConfig?
        val name = config?.primaryAdsType
        return adsTypeFromName(name)
    }

    /**
     * Same parsing as loadAdsType, but it takes interstitialAdsType, so the interstitial network
     * can differ from the primary one.
     */
    @JvmStatic
    fun readAdsTypeFromConfig(): AdsType {
        val config = runCatching {
            val json = RemoteConfig.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            JsonUtils.fromJson(json, type)
        }.getOrNull() as AdsTypeConfig?
        val name = config?.interstitialAdsType
        return adsTypeFromName(name)
    }


    /**
     * A callback result whose boolean equals flag1 stops the walk at once, and that element isn't
     * stored; otherwise the element is kept when flag2 is null or equals the result. A null flag1
     * never stops the walk. Example: flag1 = true, flag2 = false, and a callback that is true only
     * for 2 over [1, 2, 3]: index 0 is kept and the walk stops at index 1.
     */
    @JvmStatic
    fun filterArray(array: ArrayValue, interpreter: Interpreter, callback: FunctionValue, flag1: Boolean?, flag2: Boolean?): ArrayValue {
        val filtered = ArrayValue()
        val indices = array.indexIterator()
        while (indices.hasNext()) {
            val index = indices.next() as Int
            if (array.has(index)) {
                val result = callback.call(
                    interpreter,
                    mutableListOf(
                        array.get(index),
                        NumberValue(index.toDouble()),
                        array
                    ) as List<Value>
                )
                if (result.toBoolean() == flag1) {
                    break
                } else if (flag2 == null || result.toBoolean() == flag2) {
                    // The matching element is stored at its original index, so gaps are kept.
                    filtered.set(index, array.get(index))
                }
            }
        }
        return filtered
    }

    /**
     * Hands on an object built from the application context, not ctx itself, so an Activity passed
     * in is not what reaches the resolver.
     */
    @JvmStatic
    fun getService(ctx: Context, cl: Class<*>): Any? {
        return ToastUtil.resolve(FileUtils.fromContext(ctx.applicationContext), cl)
    }

    @JvmStatic
    fun loadImage(view: ImageView, value: Any?) {
        // A null source is ignored and the view keeps whatever it already shows.
        if (value == null) return
        FileUtils.loadInto(view, value, 0, 0)
    }

    @JvmStatic
    fun recycleBitmap(bitmap: Bitmap?) {
        // Accepts null, and a bitmap that is already recycled is left alone.
        if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
    }

    /**
     * Runs a reduce left to right when forward is true, right to left otherwise. list holds the
     * callback and an optional initial value as unevaluated expressions, and both are evaluated
     * here. Only 1 or 2 arguments are accepted, and without an initial value the array must be
     * non-empty. Example: forward over [a, b, c] with no initial value seeds accu = a, then calls
     * cb(a, b, 1, array) and cb(result, c, 2, array); backward seeds with c and visits index 1,
     * then index 0.
     */
    @JvmStatic
    fun reduceArray(array: ArrayValue, interpreter: Interpreter, list: MutableList<*>, forward: Boolean): Value? {
        ArgChecks.checkMinArgs("reduce", 1, list)
        ArgChecks.checkMaxArgs("reduce", 2, list)
        val theList = list as ArrayList<Value>
        val cb = interpreter.evaluate(theList[0])
        if (cb !is FunctionValue) {
            throw IllegalArgumentException("Callback should be a method")
        }

        var accu: Value? = null
        val argc = theList.size
        if (argc == 2) {
            accu = interpreter.evaluate(theList[1])
            // An initial value that evaluates to undefined is rejected rather than used as the
            // seed.
            if (accu is UndefinedValue) {
                throw IllegalArgumentException("Failed to parse initial value")
            }
        } else if (array.length() == 0) {
            throw IllegalStateException("Empty array with no initial value error")
        }

        var start: Int
        var end: Int
        var step: Int

        val size = array.length()
        if (forward) {
            start = 0
            end = size - 1
            step = 1
        } else {
            start = size - 1
            end = 0
            step = -1
        }
        // Without an initial value the first visited element seeds the accumulator
        if (accu == null) {
            accu = array.get(start)
            start += step
        }
        // Runs while start has not passed end in the direction of travel. Forward, size 3, after
        // seeding: start 1 and end 2 give (2 - 1) * 1 = 1, then 0, so both steps run. Backward,
        // start -1 gives (0 + 1) * -1 = -1 and stops. An empty array with an initial value never
        // enters the loop and returns that value.
        while ((end - start) * step >= 0) {
            if (array.has(start)) {
                val result = cb.call(
                    interpreter,
                    mutableListOf(
                        accu,
                        array.get(start),
                        NumberValue(start.toDouble()),
                        array
                    ) as List<Value>
                )
                // A callback that returns undefined aborts the whole reduce instead of becoming
                // the new accumulator.
                if (result is UndefinedValue) {
                    throw IllegalStateException("Reduce operation failed")
                } else {
                    accu = result
                }
            }
            start += step
        }
        return accu
    }

    /**
     * A null flag leaves the view untouched; only true or false changes it.
     */
    @JvmStatic
    fun setViewVisible(view: View, flag: Boolean?) {
        if (flag != null) {
            if (flag) {
                com.google.gson.internal.b_2.i(view, false)
            } else {
                com.google.gson.internal.b_2.d(view, false)
            }
        }
    }

    /**
     * Crops away outer rows and columns whose pixels are all 0. Top and bottom come from scanning
     * whole rows, then left and right from scanning columns limited to the rows already kept.
     * Example: a 10x10 bitmap with non-zero pixels only in rows 2..4 and columns 3..6 gives top 2,
     * bottom 5, left 3, right 7, and a 4x3 result. A bitmap with no non-zero pixel keeps all four
     * starting bounds and comes back at full size.
     */
    @JvmStatic
    fun trimTransparentBorder(bitmap: Bitmap): Bitmap {
        var top = 0
        var bottom = bitmap.height
        var right = bitmap.width
        var left = 0

        // Top
        run {
            val emptyRow = IntArray(bitmap.width) { 0 }
            val row = IntArray(bitmap.width)
            for (y in top until bottom) {
                bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
                if (!Arrays.equals(emptyRow, row)) {
                    top = y
                    break
                }
            }
        }

        // Bottom
        run {
            val emptyRow = IntArray(bitmap.width) { 0 }
            val row = IntArray(bitmap.width)
            // Scans upward only as far as top, so the rows the top scan already passed are not
            // read again.
            for (y in bottom - 1 downTo top) {
                bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
                if (!Arrays.equals(emptyRow, row)) {
                    bottom = y + 1
                    break
                }
            }
        }

        // The column buffers use the trimmed height, so the left and right scans ignore the rows
        // already cut off.
        val emptyColumn = IntArray(bottom - top) { 0 }
        val column = IntArray(bottom - top)

        // Left
        for (x in left until right) {
            bitmap.getPixels(column, 0, 1, x, top, 1, bottom - top)
            if (!Arrays.equals(emptyColumn, column)) {
                left = x
                break
            }
        }

        // Right
        for (x in right - 1 downTo left) {
            bitmap.getPixels(column, 0, 1, x, top, 1, bottom - top)
            if (!Arrays.equals(emptyColumn, column)) {
                right = x + 1
                break
            }
        }
        // bottom and right are exclusive ends, one past the last non-empty index, so the
        // width here is right - left and the height bottom - top.
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    /**
     * Reverses the failure side of wrapResult: a FailedState is turned into whatever
     * Failures.create builds from its cause, and any other value, null included, passes through
     * unchanged.
     */
    @JvmStatic
    fun unwrapValue(value: Any?): Any? {
        return if (value is FailedState) {
            val cause = value.cause
            Failures.create(cause)
        } else {
            value
        }
    }

    /**
     * A failed Result becomes a FailedState holding the exception. A successful one is paired with
     * cont in a CallbackValue when cont is given, and is returned bare otherwise. A success
     * carrying null still takes the success path, because only exceptionOrNull decides.
     */
    @JvmStatic
    @JvmName("wrapResult")
    fun wrapResult(result: Result<Any?>, cont: ((Any?) -> Unit)?): Any? {
        val failure = result.exceptionOrNull()
        return if (failure == null) {
            if (cont != null) {
                CallbackValue(result.getOrNull(), cont)
            } else {
                result.getOrNull()
            }
        } else {
            FailedState(failure)
        }
    }

    /**
     * Checks identity first, then equals: two nulls are equal, a null first against a non-null
     * second is false, and otherwise first's equals decides.
     */
    @JvmStatic
    fun equalValues(first: Any?, second: Any?): Boolean {
        if (first === second) return true
        if (first == null) return false
        return first == second
    }


    private const val ADMOB = "admob"

    private const val APPLOVIN = "applovin"

    /**
     * Every value passed here must implement Releasable; anything else, null included, makes the
     * cast throw.
     */
    override fun dispose(value: Any?) {
        (value as Releasable).release()
    }

    /**
     * Reads the registry's current source as a LongFlag and narrows it with toInt, which keeps
     * only the low 32 bits, so 4294967297 becomes 1.
     */
    override fun get(): Any {
        return (FlagRegistry.instance.source.get() as LongFlag).value().toInt()
    }
}
