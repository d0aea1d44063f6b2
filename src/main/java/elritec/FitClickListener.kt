/*
 * Handles long presses in the fit background list of ElriTecFragment. A group item navigates to
 * the colours or gradients screen, depending on its FitMode. A colour item cancels any preview
 * still running and starts a ProcessColor task for its value in the background. On the UI
 * scheduler, success goes to BitmapConsumer and errors go to ResultConsumer. Every path returns
 * false.
 */
package elritec

import io.reactivex.rxjava3.core.Single
import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.scene.Schedulers
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment
import processing.ProcessColor
import timewarp.scan.video.timewarpscan.R
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.editor.FitMode
import ui.items.BackgroundGroupColorItem
import ui.items.BackgroundGroupItem

class FitClickListener(val fragment: ElriTecFragment) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Items of other types are ignored, and so are group items of other fit modes.
        when (val item = fragment.adapter.getItem(position)) {
            is BackgroundGroupItem -> {
                when (item.backgroundGroupData) {
                    FitMode.COLOR -> {
                        fragment.navController().navigate(R.id.action_fitFeatureFragment_to_elriTecColorsFragment)
                    }

                    FitMode.GRADIENT -> {
                        fragment.navController().navigate(R.id.action_fitFeatureFragment_to_elriTecGradientsFragment)
                    }

                    else -> Unit
                }
            }

            is BackgroundGroupColorItem -> {
                val id = item.colorData.value
                val viewModel = fragment.viewModel()
                // Drop the previous preview task before starting a new one
                viewModel.currentJob?.let { it.dispose() }
                // Creates the processor on first use
                viewModel.processor
                val task = Single.fromCallable(ProcessColor(id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.ui())
                val observer = ConsumerSingleObserver(BitmapConsumer(viewModel, id)::accept, ResultConsumer(viewModel, 0)::accept)
                task.subscribe(observer)
                // Stored as currentJob so that the next long press or onCleared can dispose it,
                // and also added to disposables.
                viewModel.currentJob = observer
                viewModel.disposables.add(observer)
            }
        }

        return false
    }
}
