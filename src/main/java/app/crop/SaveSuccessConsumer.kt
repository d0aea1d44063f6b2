/*
 * Posts true to savingState, whatever value it receives.
 */
package app.crop

import app.functional.Consumer

internal class SaveSuccessConsumer<T>(
  private val viewModel: CropViewModel
): Consumer<T> {

  override fun accept(value: T) {
    viewModel.savingState.postValue(true)
  }

}
