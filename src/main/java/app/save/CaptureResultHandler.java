/*
 * Handles the result of an activity started from the save screen. Only a successful result that
 * returns a content Uri is used: that Uri is stored on the screen's view model, the media is
 * marked as camera-sourced, and a TransitionSaveData is published for observers of the transition
 * data. A failed or cancelled result, or one that carries no data, changes nothing.
 */
package app.save;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

import app.media.MediaType;
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment;
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveViewModel;

public final class CaptureResultHandler implements ActivityResultCallback {
  public final SaveFragment fragment;

  @Override public final void onActivityResult(Object output) {
    SaveFragment fragment = this.fragment;
    ActivityResult result = (ActivityResult) output;
    // -1 is RESULT_OK
    if (result != null && result.getResultCode() == -1) {
      Intent intent = result.getData();
      if (intent != null) {
        Uri data = intent.getData();
        if (data != null) {
          SaveViewModel model = fragment.getViewModel();
          // Throws a NullPointerException if the fragment returns no view model, instead of
          // failing later on the field writes.
          Objects.requireNonNull(model);
          model.mediaUri = data;
          // mediaType is assigned first and the same value is reused in the payload, so the model
          // and the posted data agree.
          MediaType type = model.mediaType = MediaType.CAMERA;
          model.getTransitionData().setValue(new TransitionSaveData(data, type));
        }
      }
    }
  }

  public CaptureResultHandler(SaveFragment fragment) {
    this.fragment = fragment;
  }
}
