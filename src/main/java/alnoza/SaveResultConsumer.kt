package alnoza

import app.editor.callbacks.AlnoZaBackgroundState
import app.editor.callbacks.AlnoZaViewModel
import io.reactivex.rxjava3.functions.Consumer

/** The hand-draw screen's saved strokes: answered as the screen's success result. */
class SaveResultConsumer(private val viewModel: AlnoZaViewModel) : Consumer<AlnoZaBackgroundState.ResultAlnoZaState> {
    override fun accept(data: AlnoZaBackgroundState.ResultAlnoZaState) {
        viewModel.historyResult.setValue(AlnoZaViewModel.AlnoZaResult.SuccessResult(data))
    }
}
