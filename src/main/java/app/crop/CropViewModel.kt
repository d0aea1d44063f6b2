/*
 * Holds the crop screen's saving, failure and result-uri state, which the crop actions and
 * consumers post into, and disposes the held observer when the model is cleared.
 */
package app.crop

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.disposable.DisposeUtil
import app.observer.CallbackObserver

internal class CropViewModel(app: Application): AndroidViewModel(app) {

  internal var disposable: CallbackObserver? = null

  internal val savingState = MutableLiveData<Boolean>()

  internal val failureState = MutableLiveData<Boolean>()

  internal val resultUri = MutableLiveData<Uri>()

  override fun onCleared() {
    // Skipped when no observer was assigned.
    disposable?.let(DisposeUtil::dispose)
  }

}
