/*
 * Rx callbacks that write into the font view model. The appending callbacks read downloadedFonts,
 * or fonts while that is still null, and store the grown list back in downloadedFonts. The result
 * callbacks post one-shot events through setEventValue. The premium callable rebuilds the
 * adapter's rows with pro fonts marked free.
 */
package fontlist

import app.fonts.ui.FontsViewModel
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import ui.items.BaseItem
import adapter2.items

/*
 * The font screen's Rx callbacks on its view model: the list's next page, the end of a download,
 * a downloaded or imported font.
 */

/** Appends a fetched page of rows to the font list as it is now (the screen's list update). */

class MoreFontsConsumer(private val viewModel: FontsViewModel) : Consumer<List<BaseItem>> {
    override fun accept(page: List<BaseItem>) {
        // Prefers downloadedFonts, then fonts, then an empty list, so the first page appended to
        // an untouched model starts from fonts.
        val current = viewModel.downloadedFonts.value ?: viewModel.fonts.value ?: emptyList()
        // Concatenation builds a new list and leaves the old value intact. Rows are appended in
        // page order with no duplicate check.
        viewModel.downloadedFonts.value = current + page
    }
}

/** A download has ended (either way): the loading indicator goes. */
class FontLoadAction(private val viewModel: FontsViewModel) : Action {
    override fun run() {
        viewModel.loadingFlag.setEventValue(false)
    }
}

/** A downloaded font's file: the screen applies it (DownloadSuccess with its path). */
class FontResultConsumer(private val viewModel: FontsViewModel) : Consumer<String> {
    override fun accept(path: String) {
        viewModel.downloadResults.setEventValue(FontsViewModel.FontDownloadResult.DownloadSuccess(path))
    }
}

/** An imported font file's path (the import task's result) as the font to select. */
object ImportedFontMapper : Function<Any, FontsViewModel.FontSelectResult> {
    /**
     * The import task's result arrives as Any; anything other than a String throws
     * ClassCastException here.
     */
    override fun apply(path: Any): FontsViewModel.FontSelectResult =
        FontsViewModel.FontSelectResult.FontSelectSuccess(path as String)
}

/** An imported font: the screen applies it, and the list is loaded again so the font shows in it. */
class ImportedFontConsumer(private val viewModel: FontsViewModel) : Consumer<FontsViewModel.FontSelectResult> {
    override fun accept(result: FontsViewModel.FontSelectResult) {
        viewModel.selectResults.setEventValue(result)
        viewModel.loadFonts(true)
    }
}

/**
 * The download task's result as the font file's path. [isFavorite]: the font was picked in the
 * fonts dialog rather than in the list (the path is the same either way).
 */
class FontFileMapper(private val isFavorite: Boolean) : Function<Any, String> {
    override fun apply(result: Any): String = result as String
}

/**
 * A downloaded remote font ([font]) that the list does not show yet (picked in the fonts dialog)
 * gets its row at the list's end, so the list can select it.
 */
class FontDataConsumer(private val font: app.model.FontResponse.FontItem, private val viewModel: FontsViewModel) : Consumer<String> {
    override fun accept(path: String) {
        val current = viewModel.downloadedFonts.value ?: viewModel.fonts.value ?: emptyList()
        // Matches remote rows whose data equals the font, so picking a font that is already listed
        // leaves the list unchanged.
        val shown = current.any { it is ui.items.ExpandFontRemoteItem && it.data == font }
        if (!shown) {
            // The new row gets a tier list of just FREE and goes after every existing row.
            viewModel.downloadedFonts.value = current + ui.items.ExpandFontRemoteItem(font, listOf(app.editor.Tier.FREE))
        }
    }
}

/**
 * After the premium purchase: the font list's rows again, the pro fonts now FREE (their lock
 * goes). The rows are read when the task is made (on the main thread).
 */
class PremiumFontsCallable(fragment: com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor) :
    java.util.concurrent.Callable<List<BaseItem>> {
    /**
     * The rows are copied once, at construction, so call works on the rows as they were then, even
     * when it runs later on another thread.
     */
    private val rows = fragment.adapter.items.toList()

    override fun call(): List<BaseItem> = rows.map {
        // Only remote font rows that list PREMIUM are rebuilt, and their tier list becomes just
        // FREE. Every other row passes through as the same object.
        if (it is ui.items.ExpandFontRemoteItem && app.editor.Tier.PREMIUM in it.items) {
            ui.items.ExpandFontRemoteItem(it.data as app.model.FontResponse.FontItem, listOf(app.editor.Tier.FREE))
        } else it
    }
}
