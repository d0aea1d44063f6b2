package app.editor.observers2

import app.base2.OneShotLiveData
import events.UiEvent

/*
 * The text palette screen's names for the editor view model's calls.
 */

/** A locked item picked: the editor shows its lock ([EditorViewModel.lockData]). */
fun EditorViewModel.postEvent(event: LockData) = lockData.postValue(event)

/** Shows or hides the editor's busy state. */
fun EditorViewModel.showLoading(loading: Boolean) = setBusy(loading)

/** The selected sticker ([EditorViewModel.selectedSticker]). */
val EditorViewModel.events: OneShotLiveData<UiEvent?> get() = selectedSticker

/** The layers list's changes ([EditorViewModel.layersEvent]). */
val EditorViewModel.layerEvents get() = layersEvent

/** A sticker's look changed: the canvas redraws. */
fun EditorViewModel.notifyLayerChanged() = invalidateSticker()
