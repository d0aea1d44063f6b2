/*
 * Runnable whose kind selects one of three cleanup jobs, each casting the untyped target and
 * argument. Kind 0 passes a capture session to the state listener of the releaser's processor
 * holder on the main thread. Kind 1 lets a texture view implementation drop a surface request it
 * still serves and fires its not-in-use listener. Any other kind reports a scheduler job as
 * finished.
 */
package app.capture;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewViewImplementation;
import androidx.camera.view.TextureViewImplementation;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import threading.ThreadChecks;

import java.util.Objects;

import listeners.Cancelable;

public final class ReleaseTask implements Runnable {
   public final int kind;
   public final Object target;
   public final Object argument;

   public ReleaseTask(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            SessionReleaser releaser = (SessionReleaser) this.target;
            CaptureSession session = (CaptureSession) this.argument;
            ProcessorHolder holder = releaser.holder;
            // A releaser without a holder throws NullPointerException here.
            Objects.requireNonNull(holder);
            ThreadChecks.checkMainThread();
            holder.state.stateListener.accept(session);
            return;
         }
         case 1: {
            TextureViewImplementation implementation = (TextureViewImplementation) this.target;
            SurfaceRequest request = (SurfaceRequest) this.argument;
            SurfaceRequest current = implementation.mSurfaceRequest;
            // Only forget the request if it is still the one being served.
            if (current != null && current == request) {
               implementation.mSurfaceRequest = null;
               implementation.mSurfaceReleaseFuture = null;
            }
            // The listener fires whether or not the request matched, and is then cleared so a
            // later run cannot fire it again.
            PreviewViewImplementation.OnSurfaceNotInUseListener listener = implementation.mOnSurfaceNotInUseListener;
            if (listener != null) {
               ((Cancelable) listener).notifyNotInUse();
               implementation.mOnSurfaceNotInUseListener = null;
            }
            return;
         }
         default: {
            JobService service = (JobInfoSchedulerService) this.target;
            JobParameters parameters = (JobParameters) this.argument;
            // Passing false tells the job scheduler not to reschedule this job.
            service.jobFinished(parameters, false);
            return;
         }
      }
   }
}
