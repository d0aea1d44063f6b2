package app.editor.dialog

/* IExpandItemsDialog<T> (the helpers' older name for the dialog) is declared in IExpandItemsDialogAlias.kt. */

/** The dialog's result listener under the name its helpers read (= the base's callback). */
val <T> ExpandItemsDialog<T>.listener: ExpandItemsDialog.ItemSelectedListener<T>? get() = callback

/** The selected rows' positions as the dialog reads them (= [ItemAdapter.selectedPositions]). */
val adapter2.ItemAdapter<*>.selectedPositions: List<Int> get() = selectedPositions()

/** The dialog's views as its search watcher looks them up (= [ExpandItemsDialog.getCachedView]). */
fun ExpandItemsDialog<*>.findViewById(id: Int): android.view.View = getCachedView(id)

/** Replaces the dialog's rows with a loaded page (= [ItemAdapter.setItems]). */
fun <T> adapter2.ItemAdapter<T>.updateDataSet(list: List<T>) = setItems(list)

/** The template colour screen's apply as the dialog's pick listener calls it (= the fragment's static applyColor). */
fun com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment.applyColor(color: Int) =
    com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment.applyColor(this, color)

/** The dialog's `AppSchedulers.instance` (AppSchedulers = app.scene.Schedulers, an object). */
val app.scene.Schedulers.instance: app.scene.Schedulers get() = this

/** The dialog's `FontRepository.instance` (loader.FontRepository is an object). */
val loader.FontRepository.instance: loader.FontRepository get() = this

/** The dialog's `ProgressItem.instance`: the endless list's loading row (ui.items.ExpandProgressItem, 4 columns wide). */
val ui.items.ExpandProgressItem.instance: ui.items.ExpandProgressItem get() = this
