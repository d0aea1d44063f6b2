package elritec

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Consumer

/** A preset colour's picture is ready: the fit list's view model reports it (results). */
class PreviewSuccessConsumer(private val viewModel: ElriTecViewModel, private val color: Int) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        viewModel.results.setEventValue(BitmapResult.Success(bitmap, color))
    }
}
