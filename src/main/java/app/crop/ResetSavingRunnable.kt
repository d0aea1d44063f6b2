/*
 * Posts false to savingState, so it may run on any thread.
 */
package app.crop

import app.functional.Action

internal class ResetSavingRunnable(
  private val viewModel: CropViewModel
): Action {

  override fun run() {
    viewModel.savingState.postValue(false)
  }
}
