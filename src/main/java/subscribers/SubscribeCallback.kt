package subscribers

import app.fonts.ui.FontsViewModel
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * A fonts-screen load starting: the loading indicator shows (callbacks.ScreenConsumer's default
 * kind does the same; that dispatcher's other kinds need classes outside the editor).
 * [kind]: the caller's dispatcher kind (2).
 */
class SubscribeCallback(private val fragment: TextFontsFragmentEditor, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        (fragment.viewModel as FontsViewModel).loadingFlag.setEventValue(true)
    }
}
