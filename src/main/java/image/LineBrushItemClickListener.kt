/*
 * Handles long presses on the line brush list by item type. A border pick item opens a color
 * picker and clears the selection. A color item applies its value to the brush. An image item
 * loads its asset bitmap in the background and passes it to the view model. The handler always
 * returns false.
 */
package image

import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.editor.dialog.ColorPickerDialog
import app.scene.Schedulers
import adapter2.ItemAdapter
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment
import ui.items.BorderPickItem
import ui.items.FitBorderColorDataItem
import ui.items.AlnoZaImageItem
import io.reactivex.rxjava3.disposables.Disposable as Disposer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as CallbackObserver
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as Task2

class LineBrushItemClickListener(
    private val fragment: LineBrushFragment
) : ItemLongClickListener {

    override fun onItemLongClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {
        // A long press on the row that is already selected does nothing.
        if (adapter.isSelected(position)) {
            return false
        }
        when (val item = adapter.getItem(position)) {
            is BorderPickItem -> {
                // The picked color comes back through LineWidthListener, which passes it to
                // updateLineBrush.
                ColorPickerDialog(LineWidthListener(fragment))
                    .showOnce(fragment.childFragmentManager)
                adapter.clearSelection()
            }
            is FitBorderColorDataItem -> {
                fragment.updateLineBrush(item.data.value)
                adapter.select(position)
            }
            is AlnoZaImageItem -> {
                val seekBar = fragment.viewModel
                val uriPath = item.data.assetFilePath
                // Cancel a pending load before starting a new one.
                seekBar.currentTask?.let(Disposer::dispose)
                // The load runs on the computation scheduler and delivers its result on the UI
                // scheduler. Errors go to the shared error handler.
                val task = Task2(LoadBitmapTask(uriPath))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.ui())
                val consumer = SaveBitmapConsumer(uriPath, seekBar)
                val observer =
                    CallbackObserver<Any>(consumer::accept, ErrorLogger.ERROR_HANDLER::accept)
                task.subscribe(observer)
                // Kept as currentTask so the next image press can dispose it, and also tracked in
                // the view model's disposables.
                seekBar.currentTask = observer
                seekBar.disposables.add(observer)
                adapter.select(position)
            }
        }
        return false
    }

}
