/*
 * Sets resultUri to the source uri; setValue means this must run on the main thread.
 */
package app.crop

import app.functional.Action

internal class PublishUriRunnable(
  private val viewModel: CropViewModel,
  private val source: CropSource
): Action {

  override fun run() {
    viewModel.resultUri.value = source.uri
  }

}
