/*
 * Converts editor state to and from JSON through one shared Gson instance, and reads and writes
 * that JSON to files. The Gson registers a RuntimeTypeAdapterFactory for each of six base types,
 * and each chain lists that type's subclasses with a string. Saving serializes the StateWrapper
 * and passes the text to FileUtils, either directly or through SafeFileWriter. Loading reads
 * through SafeFileWriter and parses the text unless it is blank.
 */
package app.storage

import app.background2.BackgroundEffect
import app.background2.BackgroundFill
import app.background2.BackgroundLayer
import app.brush2.Background
import app.brush2.BrushStroke
import app.brush2.TextEffect
import app.editor.state.StateWrapper
import app.scene.SafeFileWriter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jibase.utils.RuntimeTypeAdapterFactory
import java.io.File
import utils.FileUtils

object StateSerializer {
    /**
     * With enableComplexMapKeySerialization, Gson writes maps that have object keys as arrays of
     * key-value pairs instead of using each key's toString. In every chain below, the subclass
     * strings are fixed literals, and no string appears twice within a chain.
     */
    val gson: Gson = GsonBuilder().enableComplexMapKeySerialization()
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.a(
                BackgroundFill::class.java
            ).b(BackgroundFill.ImageFill::class.java, "StateBackground.Image")
                .b(BackgroundFill.ColorFill::class.java, "StateBackground.Color")
        ).registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.a(
                BackgroundEffect::class.java
            ).b(BackgroundEffect.Filter::class.java, "StateTransform.Filter")
                .b(BackgroundEffect.Blur::class.java, "StateTransform.Blur")
                .b(BackgroundEffect.Adjust::class.java, "StateTransform.Adjust")
        ).registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.a(
                Background::class.java
            ).b(Background.SolidColor::class.java, "StateColor.Color")
                .b(Background.GradientCodeBackground::class.java, "StateColor.GradientCode")
                .b(Background.GradientImageBackground::class.java, "StateColor.GradientImage")
                .b(Background.PaletteBackground::class.java, "StateColor.Palette")
                .b(Background.WordBackground::class.java, "StateColor.Word")
        ).registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.a(
                TextEffect::class.java
            ).b(TextEffect.NoTextEffect::class.java, "StateTextEffect.NoneEffect")
                .b(TextEffect.ShadowTextEffect::class.java, "StateTextEffect.ShadowTextEffect")
                .b(TextEffect.NeonTextEffect::class.java, "StateTextEffect.NeonTextEffect")
        ).registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.a(
                BrushStroke::class.java
            ).b(BrushStroke.LineColor::class.java, "BrushData.LineColor")
                .b(BrushStroke.LineImage::class.java, "BrushData.LineImage")
                .b(BrushStroke.Dash::class.java, "BrushData.Dash")
                .b(BrushStroke.Bloom::class.java, "BrushData.Bloom")
                .b(BrushStroke.Neon::class.java, "BrushData.Neon")
                .b(BrushStroke.Erase::class.java, "BrushData.Erase")
        ).registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.a(
                BackgroundLayer.LayerContent::class.java
            ).b(BackgroundLayer.LayerContent.LayerColor::class.java, "StateBackgroundLayer.LayerType.LayerColor")
                .b(BackgroundLayer.LayerContent.LayerImage::class.java, "StateBackgroundLayer.LayerType.LayerImage")
        )
        .create()

    /**
     * Makes a deep copy by writing the object to JSON and reading it back as its runtime class.
     * Fields that Gson skips, such as transient ones, are not carried over.
     */
    inline fun <reified T : Any> cloneState(cloningObj: T): T =
        gson.fromJson<T>(gson.toJson(cloningObj), cloningObj.javaClass)

    /**
     * Serializes once. It then either lets SafeFileWriter.writeFileIf supply the file that
     * FileUtils.writeToFile writes into, or writes straight to toFile, and returns the Boolean
     * from whichever path ran.
     */
    fun saveWrapper(
        stateWrapper: StateWrapper,
        toFile: File, safeWrite: Boolean
    ): Boolean {
        val stateData = gson.toJson(stateWrapper)
        return if (safeWrite)
            SafeFileWriter(toFile).writeFileIf { FileUtils.writeToFile(stateData, it) }
        else FileUtils.writeToFile(stateData, toFile)
    }

    /**
     * Produces the same JSON that saveWrapper writes, and EditStateStore compares this text with
     * its last saved copy.
     */
    fun serializeWrapper(stateWrapper: StateWrapper): String = gson.toJson(stateWrapper)

    /**
     * Gson throws a JsonSyntaxException here if stateData is malformed JSON.
     */
    fun parseWrapper(stateData: String): StateWrapper = gson.fromJson(
        stateData,
        StateWrapper::class.java
    )

    /**
     * The lambda passed to SafeFileWriter.readFile receives the file to read, and a file that does
     * not exist yields an empty string.
     */
    fun readFileText(file: File): String {
        return SafeFileWriter(file).readFile {
            if (!it.exists()) ""
            else FileUtils.readText(it.inputStream())
        }
    }

    /**
     * A missing, empty or whitespace-only file gives null without parsing, while non-blank text
     * that is malformed still throws from parseWrapper.
     */
    fun loadWrapper(
        file: File
    ): StateWrapper? = readFileText(file).let { if (!it.isBlank()) parseWrapper(it) else null }


    @JvmStatic
    fun serializeState(state: Any?): String = gson.toJson(state)
}
