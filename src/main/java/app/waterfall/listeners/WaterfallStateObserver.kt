/*
 * Maps each ScanState emission onto the control and scanning layouts. IDLE calls i on the control
 * layout and d on the scanning layout. SCANNING calls d on the control layout and, for video only,
 * marks the play button activated and calls i on the scanning layout.
 */
package app.waterfall.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.gson.internal.d
import com.google.gson.internal.i
import model.MediaType
import model.ScanState
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class WaterfallStateObserver(
    private val waterfall: WaterfallFragment
) {
    suspend fun observe(value: ScanState) {
        // States other than IDLE and SCANNING fall to the else branch and change nothing.
        when (value) {
            ScanState.IDLE -> {
                waterfall.requireView()
                    .findViewById<ConstraintLayout>(R.id.layoutControl).i(false)
                waterfall.requireView()
                    .findViewById<ConstraintLayout>(R.id.layoutScanning).d(false)
            }
            ScanState.SCANNING -> {
                waterfall.requireView()
                    .findViewById<ConstraintLayout>(R.id.layoutControl).d(false)
                // For non-video media in SCANNING, only the control layout is touched, so the play
                // button and scanning layout keep their previous state.
                if (waterfall.scanViewModel.mediaType == MediaType.VIDEO) {
                    waterfall.requireView()
                        .findViewById<MaterialButton>(R.id.buttonPlay).isActivated = true
                    waterfall.requireView()
                        .findViewById<ConstraintLayout>(R.id.layoutScanning).i(false)
                }
            }
            else -> Unit
        }
    }
}
