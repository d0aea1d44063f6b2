/*
 * Decodes the whole file on the calling thread. A null decode throws, which an Rx chain turns into
 * the stream's error. INSTANCE is one shared object, since the mapper holds no state.
 */
package catalog

import android.graphics.BitmapFactory
import io.reactivex.rxjava3.functions.Function
import java.io.File
import ui.editor.emoji.EmojiViewModel

/**
 * A downloaded emoji file as the emoji screen's load result: its path and its decoded bitmap (a file
 * that does not decode fails the load).
 */
class SourceMapper : Function<File, EmojiViewModel.EmojiLoadState> {
    override fun apply(file: File): EmojiViewModel.EmojiLoadState {
        val bitmap = BitmapFactory.decodeFile(file.path) ?: throw IllegalStateException("not an image: $file")
        return EmojiViewModel.EmojiLoadState.EmojiLoadStateSuccess(file.path, bitmap)
    }

    companion object {
        @JvmField
        val INSTANCE = SourceMapper()
    }
}
