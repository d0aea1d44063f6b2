/*
 * Adapts one owner object to three callback roles by casting it to the type each role needs.
 * Bundles go to a BundleOwner's listener, a future's completer is stored on a PendingCapture, and
 * an ErrorReporter listener reports for a PlaybackHolder. An owner of the wrong type fails with
 * ClassCastException.
 */
package app.capture;

import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlaybackException;

import actions.Action;
import bundles.BundleOwner;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import events.BundleListener;
import player.ErrorReporter;
import player.PlaybackHolder;

public final class CaptureFutureCallback implements CallbackToFutureAdapter.Resolver, BundleListener.Listener, Action {
   public final Object owner;

   public CaptureFutureCallback(Object owner) {
      this.owner = owner;
   }

   @Override
   public final void onBundle(Bundle bundle) {
      ((BundleOwner) this.owner).listener.onBundle(bundle);
   }

   @Override
   public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      ((PendingCapture) this.owner).completer = completer;
      // CallbackToFutureAdapter uses this returned string only as a tag in the future's
      // description.
      return "CaptureCompleteFuture";
   }

   @Override
   public final void invoke(Object obj) {
      PlaybackHolder holder = (PlaybackHolder) this.owner;
      ErrorReporter.Listener listener = (ErrorReporter.Listener) obj;
      ExoPlaybackException e = holder.playbackException;
      listener.reportError();
   }
}
