/*
 * Seek bar listener with empty callbacks so subclasses override only what they need;
 * onStartTrackingTouch is final.
 */
package app.widget

import android.widget.SeekBar

abstract class SimpleSeekBarListener : SeekBar.OnSeekBarChangeListener {

  override fun onProgressChanged(
    seekBar: SeekBar?,
    progress: Int,
    fromUser: Boolean
  ) {
    // Empty body
  }

  final override fun onStartTrackingTouch(seekBar: SeekBar?) {
    // Empty body
  }

  override fun onStopTrackingTouch(seekBar: SeekBar?) {
    // Empty body
  }
}
