/*
 * Gathers unrelated helpers in one singleton. It holds texture-coordinate tables and a builder
 * that rotates and mirrors them for GL quads, shader compiling and texture parameter setup, and
 * text colouring from a Background. It also runs a coroutine block under a context's thread state,
 * parses a serialized AES-GCM key and does small numeric and index checks. It implements
 * SerializedKeyParser, Action and InstanceFactory: parse handles keys, create builds a
 * FontAssetMapper and execute does nothing. The methods share no mutable state. getTextureCoords
 * relies on the tables and flipZeroOne.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sticker5

import action.Action
import android.content.res.Resources
import android.opengl.GLES20
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import app.evlezo.FontAssetMapper
import app.brush2.Background
import app.media2.AesGcmKeyBuilder
import app.media2.AesGcmKeyParams
import app.media2.AesGcmKeyProto
import app.media2.AesGcmVariant
import app.media2.CryptoKey
import app.media2.ParseRegistry
import app.media2.PrefixTypeNames
import app.media2.ProtoSerializedKey
import app.media2.SerializedKey
import app.media2.SerializedKeyParser
import color.ColorHelper
import com.google.android.gms.internal.ads.zzgpi
import continuations.FrameContinuation
import enums.UnboxedEnums
import factory.InstanceFactory
import counter.TextureRotation
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import secret.SecretData
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object GraphicsUtils : SerializedKeyParser, Action, InstanceFactory {
    /**
     * Marker values compared by identity. Each is a distinct Symbol that carries only its name.
     */
    val EMPTY: Symbol = Symbol("EMPTY")

    val OFFER_SUCCESS: Symbol = Symbol("OFFER_SUCCESS")

    val OFFER_FAILED: Symbol = Symbol("OFFER_FAILED")

    val POLL_FAILED: Symbol = Symbol("POLL_FAILED")

    val ENQUEUE_FAILED: Symbol = Symbol("ENQUEUE_FAILED")

    val ON_CLOSE_HANDLER_INVOKED: Symbol = Symbol("ON_CLOSE_HANDLER_INVOKED")
    /**
     * Four (u, v) pairs, one per quad vertex. The rotated tables below keep this vertex order and
     * reassign the same four texture corners among the vertices.
     */
    val TEXCOORDS_NORMAL: FloatArray = floatArrayOf(
        0.0f, 1.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 0.0f
    )

    val TEXCOORDS_ROTATED_90: FloatArray = floatArrayOf(
        1.0f, 1.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        0.0f, 0.0f
    )

    val TEXCOORDS_ROTATED_180: FloatArray = floatArrayOf(
        1.0f, 0.0f,
        0.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 1.0f
    )

    val TEXCOORDS_ROTATED_270: FloatArray = floatArrayOf(
        0.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        1.0f, 1.0f
    )

    /**
     * Picks a table by rotation.ordinal: 1, 2 and 3 give the 90, 180 and 270 tables, and any other
     * ordinal gives the normal one. Flips build new arrays, but with no flip the shared table
     * itself is returned, so callers must not modify the result.
     */
    fun getTextureCoords(rotation: TextureRotation, flipHorizontal: Boolean, flipVertical: Boolean): FloatArray {
        var baseCoords = when (rotation.ordinal) {
            1 -> TEXCOORDS_ROTATED_90
            2 -> TEXCOORDS_ROTATED_180
            3 -> TEXCOORDS_ROTATED_270
            else -> TEXCOORDS_NORMAL
        }
        // Inverts every u (even index) with flipZeroOne. This relies on every entry being exactly
        // 0 or 1. Example: ordinal 0 turns the first pair (0, 1) into (1, 1).
        if (flipHorizontal) {
            baseCoords = floatArrayOf(
                baseCoords[0].flipZeroOne(), baseCoords[1],
                baseCoords[2].flipZeroOne(), baseCoords[3],
                baseCoords[4].flipZeroOne(), baseCoords[5],
                baseCoords[6].flipZeroOne(), baseCoords[7]
            )
        }
        // Inverts every v (odd index). With both flips, ordinal 0 yields (1,0),(0,0),(1,1),(0,1),
        // the same values as TEXCOORDS_ROTATED_180.
        return if (flipVertical) {
            floatArrayOf(
                baseCoords[0], baseCoords[1].flipZeroOne(),
                baseCoords[2], baseCoords[3].flipZeroOne(),
                baseCoords[4], baseCoords[5].flipZeroOne(),
                baseCoords[6], baseCoords[7].flipZeroOne()
            )
        } else baseCoords
    }

    /**
     * Creates, sources and compiles a shader of shaderType and returns its handle. If the status
     * read into compileStatus is 0, it logs the info log and returns 0, so callers must treat 0 as
     * failure. GL calls need a current context on the calling thread.
     */
    fun loadShader(shaderCode: String, shaderType: Int): Int {
        val compileStatus = IntArray(1)
        val shader = GLES20.glCreateShader(shaderType)
        GLES20.glShaderSource(shader, shaderCode)
        GLES20.glCompileShader(shader)
        GLES20.glGetShaderiv(shader, 35713, compileStatus, 0)
        if (compileStatus[0] == 0) {
            Log.d("Load Shader Failed", "Compilation\n" + GLES20.glGetShaderInfoLog(shader))
            return 0
        }
        return shader
    }

    /**
     * Colours text by Background variant, with alpha applied through applyOpacity. SolidColor
     * spans the whole text. PaletteBackground colours each character in turn and cycles the
     * palette: with 3 colours, "hello" gets colours 0,1,2,0,1. WordBackground applies its stored
     * ranges.
     */
    fun Background.toSpannable(text: String, alpha: Int): SpannableString {
        val spannable = SpannableString(text)
        when (this) {
            is Background.SolidColor -> {
                val color = color
                val opacityColor = color.applyOpacity(alpha)
                spannable.setSpan(
                    ForegroundColorSpan(opacityColor), 0, spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            is Background.PaletteBackground -> {
                val palette = colorDataPalette
                // The palette must not be empty when the text is non-empty, because the index is
                // taken modulo this size.
                val paletteSize = palette.size
                var colorIndex = 0

                for (charIndex in text.indices) {
                    val color = palette[colorIndex % paletteSize].value
                    val opacityColor = color.applyOpacity(alpha)
                    spannable.setSpan(
                        ForegroundColorSpan(opacityColor),
                        charIndex,
                        charIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    colorIndex++
                }
            }
            is Background.WordBackground -> {
                // Spans with colour 0 are skipped. Both ends are clamped to the text length, so a
                // span 3..10 on a 5-character text becomes 3..5, and 7..10 becomes an empty 5..5.
                spansInfo
                    .filter { it.color != 0 }
                    .forEach { spanInfo ->
                        val start = spanInfo.start.coerceAtMost(spannable.length)
                        val end = spanInfo.end.coerceAtMost(spannable.length)
                        val opacityColor = spanInfo.color.applyOpacity(alpha)
                        spannable.setSpan(
                            ForegroundColorSpan(opacityColor),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
        }
        return spannable
    }

    /**
     * Applies to whichever texture is currently bound to target. The first parameter takes
     * magFilter converted to float, and the other three are set to fixed values.
     */
    fun setTextureParams(target: Int, magFilter: Int) {
        GLES20.glTexParameterf(target, 10240, magFilter.toFloat())
        GLES20.glTexParameterf(target, 10241, 9728.0f)
        GLES20.glTexParameteri(target, 10242, 33071)
        GLES20.glTexParameteri(target, 10243, 33071)
    }

    // Runs the block with the given context's thread state installed, restoring it afterwards.
    fun invokeInContext(
        context: CoroutineContext,
        value: Any?,
        threadState: Any?,
        block: (Any?, Continuation<Any?>) -> Any?,
        continuation: Continuation<Any?>
    ): Any? {
        // The block gets a FrameContinuation built from continuation and context, not continuation
        // itself. The finally block puts the previous thread state back even when the block
        // throws.
        val oldState = updateThreadContext(context, threadState)
        val result: Any?
        try {
            val frame = FrameContinuation(continuation, context)
            result = block.invoke(value, frame)
        } finally {
            restoreThreadContext(context, oldState)
        }
        return result
    }

    /**
     * Accepts only the AesGcmKey type URL; anything else raises IllegalArgumentException. It
     * parses the proto value, requires version 0 and a 16-, 24- or 32-byte key, and maps the
     * output prefix type. It then builds the key from the parsed key bytes, passed through
     * SecretData.copyOf, plus the serialized key's ID requirement.
     */
    @Throws(GeneralSecurityException::class)
    override fun parse(pb: SerializedKey): CryptoKey {
        if ((pb as ProtoSerializedKey).typeUrl == "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            try {
                val pf =
                    AesGcmKeyProto.parse(pb.value, ParseRegistry.EMPTY)
                if (pf.version() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                } else {
                    val keySizeBytes = pf.keyValue().size()
                    // Example: a 20-byte key fails here with "Invalid key size 20; ...".
                    if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                keySizeBytes
                            )
                        )
                    } else {
                        val ivSizeBytes: Int? = 12
                        val tagSizeBytes: Int? = 16
                        val outputPrefixType: AesGcmVariant
                        // Mapping by ordinal: 1 gives KEY_ID_PREFIX, 2 and 4 give LEGACY_PREFIX,
                        // and 3 gives NO_PREFIX. Any other ordinal is rejected, and the message
                        // uses the name from PrefixTypeNames.
                        when (UnboxedEnums.ordinal(pb.outputPrefixType)) {
                            1 -> outputPrefixType = AesGcmVariant.KEY_ID_PREFIX
                            2, 4 -> outputPrefixType = AesGcmVariant.LEGACY_PREFIX
                            3 -> outputPrefixType = AesGcmVariant.NO_PREFIX
                            else -> {
                                throw GeneralSecurityException("Unable to parse OutputPrefixType: " + PrefixTypeNames.nameOf(
                                    pb.outputPrefixType
                                )
                                )
                            }
                        }

                        if (keySizeBytes != null) {
                            if (ivSizeBytes != null) {
                                if (tagSizeBytes != null) {
                                    val iv = ivSizeBytes!!
                                    val tag = tagSizeBytes!!
                                    val params: AesGcmKeyParams = AesGcmKeyParams(
                                        keySizeBytes,
                                        outputPrefixType
                                    )
                                    val keyBuilder = AesGcmKeyBuilder()
                                    keyBuilder.params = params
                                    keyBuilder.keyBytes =
                                        SecretData.copyOf(pf.keyValue().toByteArray())
                                    keyBuilder.idRequirement = pb.idRequirement
                                    return keyBuilder.build()
                                } else {
                                    throw GeneralSecurityException("Tag size is not set")
                                }
                            } else {
                                throw GeneralSecurityException("IV size is not set")
                            }
                        } else {
                            throw GeneralSecurityException("Key size is not set")
                        }
                    }
                }
            } catch (parseError: zzgpi) {
                throw GeneralSecurityException("Parsing AesGcmKey failed")
            }
        } else {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }
    }

    /**
     * Each call returns a new FontAssetMapper.
     */
    override fun create(): Any {
        return FontAssetMapper()
    }

    /**
     * Running this as an Action has no effect.
     */
    override fun execute() {
    }

    /**
     * A toIndex equal to size is allowed, as for an exclusive end. Only larger values throw, e.g.
     * toIndex 6 with size 5. Negative values are not checked here.
     */
    fun checkToIndex(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    /**
     * Passes 2 with unit code 1 through TypedValue.applyDimension. It uses the system display
     * metrics, not an app context's.
     */
    fun getTwoDpPx(): Float {
        return TypedValue.applyDimension(1, 2f, Resources.getSystem().displayMetrics)
    }

    /**
     * Maps exactly 0 to 1 and every other value to 0, so it only inverts 0/1 inputs; 0.5 would
     * become 0.
     */
    fun Float.flipZeroOne(): Float {
        return if (this == 0.0f) 1.0f else 0.0f
    }

    /**
     * An alpha of 255 returns the colour unchanged. Any other alpha goes through
     * ColorHelper.withAlpha.
     */
    fun Int.applyOpacity(alpha: Int): Int {
        return if (alpha != 255) ColorHelper.withAlpha(this, alpha) else this
    }

    /**
     * Rejects 1 as unknown and shifts other values down by 2, e.g. 5 gives 3 and 2 gives 0.
     */
    fun Int.enumToNumber(): Int {
        return if (this == 1) {
            throw IllegalArgumentException("Can't get the number of an unknown enum value.")
        } else this - 2
    }
}
