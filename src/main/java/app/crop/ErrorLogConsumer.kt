/*
 * Reports the error to the handler if one is set, then flags failureState.
 */
package app.crop

import app.error.ErrorReporter
import app.functional.Consumer

internal class ErrorLogConsumer<T>(
  private val viewModel: CropViewModel
): Consumer<T> {

  override fun accept(value: T) {
    val error = value as Throwable
    ErrorReporter.handler?.onError(error)
    viewModel.failureState.postValue(true)
  }
}
