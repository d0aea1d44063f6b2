package elritec

import android.graphics.Bitmap

/**
 * What the fit screen's background load gives: [Loaded] carries the bitmap and the index of the background it was
 * loaded for (sent once through [ElriTecViewModel.state] by BitmapConsumer).
 */
sealed class BackgroundState {

    data class Loaded(val bitmap: Bitmap, val index: Int) : BackgroundState()
}
