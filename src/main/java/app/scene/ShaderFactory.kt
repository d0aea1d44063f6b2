/*
 * Groups shader builders for gradient backgrounds with precondition checks. Image backgrounds
 * become a mirrored BitmapShader scaled so one tile fills the requested size, with decoded bitmaps
 * shared through BitmapCache; code backgrounds become a LinearGradient along one of four fixed
 * directions. Checks return or do nothing on success and otherwise throw IllegalArgumentException,
 * IllegalStateException, NullPointerException or IndexOutOfBoundsException, building messages by
 * passing a template and values to o_2.c.
 */
package app.scene

import android.graphics.BitmapShader
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import androidx.appcompat.widget.o_2
import app.brush2.Background
import app.media2.BitmapLoader
import binding.AppContextHolder
import textutil.TextUtil

object ShaderFactory {

    /**
     * Builds the message for a position index that already failed its range check; it only picks
     * which message fits. A negative index is reported before a negative size, and a negative size
     * throws IllegalArgumentException instead of returning, so callers never get a message for
     * that case.
     */
    @JvmStatic
    fun badPositionIndex(index: Int, size: Int, desc: String?): String? {
        return if (index < 0) {
            o_2.c(
                    "%s (%s) must not be negative",
                    desc, index
            )
        } else if (size < 0) {
            throw IllegalArgumentException(
                    TextUtil.concat(
                            26,
                            "negative size: ",
                            size
                    )
            )
        } else {
            o_2.c(
                    "%s (%s) must not be greater than size (%s)",
                    desc, index, size
            )
        }
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int): Int {
        // Element indexes are valid from 0 to size - 1; e.g. size 3 accepts 0, 1 and 2 and rejects
        // 3.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                    if (index < 0) {
                        o_2.c(
                                "%s (%s) must not be negative",
                                "index", index
                        )
                    } else if (size < 0) {
                        // Reached only with index >= 0 and size < 0; this exception is thrown
                        // while the message is being built, so it replaces the
                        // IndexOutOfBoundsException.
                        throw IllegalArgumentException(
                                TextUtil.concat(
                                        26,
                                        "negative size: ",
                                        size
                                )
                        )
                    } else { // index >= size
                        o_2.c(
                                "%s (%s) must be less than size (%s)",
                                "index", index, size
                        )
                    }
            )
        }
        return index
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // Accepts 0 <= start <= end <= size, so start == end is an empty range and end == size is
        // allowed.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) {
                        badPositionIndex(
                                start,
                                size,
                                "start index"
                        )
                    } else if (end < 0 || end > size) {
                        badPositionIndex(
                                end,
                                size,
                                "end index"
                        )
                    } else {
                        o_2.c(
                                "end index (%s) must not be less than start index (%s)",
                                end, start
                        )
                    }
            )
        }
    }

    @JvmStatic
    fun createBitmapShader(gradient: Background.GradientImageBackground, width: Float, height: Float): Shader? {
        // The gradient path is the cache key, so each image is decoded once while it stays cached.
        var b1 = gradient.gradientPath
        var b = BitmapCache.get(b1)
        if (b == null) {
            val vb = BitmapLoader.instance

            val context = AppContextHolder.context

            b = vb.load(
                    context,
                    gradient.gradientPath,
                    -1,
                    -1
            )

            // Only a successful load is cached, so a failed load is tried again on the next call.
            b?.let {
                BitmapCache.put(b1, b)
            }
        }
        // A failed load gives a null shader, which callers must handle.
        if (b == null) return null
        val shader = BitmapShader(
                b,
                Shader.TileMode.MIRROR,
                Shader.TileMode.MIRROR
        )

        Matrix().apply {

            shader.getLocalMatrix(this)

            // The scale stretches one bitmap over the area; e.g. a 200x100 bitmap drawn into
            // 400x300 gets 2 by 3, and MIRROR tiling fills anything beyond.
            setScale(
                    width / b.width.toFloat(),
                    height / b.height.toFloat()
            )
            // Changes to the matrix take effect only once it is set back on the shader.
            shader.setLocalMatrix(this)
        }
        return shader
    }

    @JvmStatic
    fun createLinearGradient(angle: Int, colors: List<Int>, width: Float, height: Float): Shader? {
        // Angle is a code from 0 to 3, not degrees, and any other value yields null. Null
        // positions spread the colors evenly along the line.
        return when(angle) {
            // top-left to bottom-right
            0 -> LinearGradient(
                    0f,
                    0f,
                    width,
                    height,
                    colors.toIntArray(),
                    null,
                    Shader.TileMode.MIRROR
            )
            // bottom-left to top-right
            1 -> LinearGradient(
                    0f,
                    height,
                    width,
                    0f,
                    colors.toIntArray(),
                    null,
                    Shader.TileMode.MIRROR
            )
            // top to bottom
            2 -> LinearGradient(
                    width / 2f,
                    0f,
                    width / 2f,
                    height,
                    colors.toIntArray(),
                    null,
                    Shader.TileMode.MIRROR
            )
            // left to right
            3 -> LinearGradient(
                    0f,
                    height / 2f,
                    width,
                    height / 2f,
                    colors.toIntArray(),
                    null,
                    Shader.TileMode.MIRROR
            )
            else -> null
        }
    }



    @JvmStatic
    fun createShader(
            gradient: Background.GradientCodeBackground,
            width: Float,
            height: Float
    ): Shader? {

        // Delegates to createLinearGradient, so an unknown angle code also gives null here.
        return createLinearGradient(gradient.angle,gradient.colors,width,height)
    }


    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun checkArgumentMessage(b: Boolean, errorMessage: Any?) {
        // The message is turned into text only when the check fails; a null message becomes the
        // string "null".
        if (!b) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    /**
     * The Char, Int, Long and Format variants differ only in the type of their single message
     * argument.
     */
    @JvmStatic
    fun checkArgumentChar(
            b: Boolean,
            errorMessageTemplate: String?,
            arg: Char
    ) {
        if (!b) {
            throw IllegalArgumentException(o_2.c(errorMessageTemplate, arg))
        }
    }

    @JvmStatic
    fun checkArgumentInt(b: Boolean, errorMessageTemplate: String?, arg: Int) {
        if (!b) {
            throw IllegalArgumentException(o_2.c(errorMessageTemplate, arg))
        }
    }

    @JvmStatic
    fun checkArgumentLong(
            b: Boolean,
            errorMessageTemplate: String?,
            arg: Long
    ) {
        if (!b) {
            throw IllegalArgumentException(o_2.c(errorMessageTemplate, arg))
        }
    }

    @JvmStatic
    fun checkArgumentFormat(
            b: Boolean,
            errorMessageTemplate: String?,
            errorMessageArg: Any?
    ) {
        if (!b) {
            throw IllegalArgumentException(o_2.c(errorMessageTemplate, errorMessageArg))
        }
    }

    @JvmStatic
    fun checkArgumentPair(
            b: Boolean,
            errorMessageTemplate: String?,
            errorMessageArg: Any?,
            errorMessageArg2: Any?
    ) {
        // Passes both values to o_2.c along with the template.
        if (!b) {
            throw IllegalArgumentException(
                o_2.c(
                    errorMessageTemplate,
                    errorMessageArg,
                    errorMessageArg2
                )
            )
        }
    }

    @JvmStatic
    fun checkNotNull(page: Any?, errorMessage: Any?): Any? {
        if (page == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return page
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) = when {
        (index < 0 || index > size)  ->
            throw IndexOutOfBoundsException(
                    this.badPositionIndex(index, size, "index"))
         else                        -> index
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }

    @JvmStatic
    fun checkStateMessage(b: Boolean, errorMessage: Any?) {
        if (!b) {
            throw IllegalStateException(errorMessage.toString())
        }
    }

    @JvmStatic
    fun checkStateFormat(b: Boolean, errorMessageTemplate: String?, errorMessageArg: Any?) {
        if (!b) {
            throw IllegalStateException(o_2.c(errorMessageTemplate, errorMessageArg))
        }
    }

}
