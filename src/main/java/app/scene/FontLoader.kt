/*
 * Caches typefaces by the path string given: a miss loads from the file system when a file exists
 * there, otherwise from the app assets with the asset-URL prefix removed.
 */
package app.scene

import android.graphics.Typeface
import binding.AppContextHolder
import java.io.File

/**
 * Provide Typeface object based on the font path.
 */
internal object FontLoader {

    private val typefaces: HashMap<String, Typeface> = hashMapOf()

    /**
     * Runs on first use of the object, so the default font is cached before any lookup.
     */
    init {
        // preload the default font
        loadTypeface("default.ttf")
    }

    fun loadTypeface(path: String): Typeface? {
        return try {
            var typeface: Typeface? = typefaces[path]
            if (typeface == null) {
                val file = File(path)
                typeface = if (file.exists()) {
                    Typeface.createFromFile(file)
                } else {
                    Typeface.createFromAsset(
                        AppContextHolder.context.assets,
                        path.replace(
                            "file:///android_asset/",
                            ""
                        )
                    )
                }
                typefaces[path] = typeface
            }
            typeface
        } catch (e: Exception) {
            // Failures cache nothing, so a later call retries that path.
            null
        }
    }
}
