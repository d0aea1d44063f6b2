/*
 * Runnable whose kind picks the job, with the target cast to match. Kind 0 clears a releaser's
 * pending capture and then calls release. Any other kind hides a player control view.
 */
package app.capture;

import checks.NonNullChecks;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class RefreshTask implements Runnable {
   public final int kind;
   public final Object target;

   public RefreshTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            SessionReleaser releaser = (SessionReleaser) this.target;
            releaser.pending = null;
            releaser.release();
            return;
         }
         default: {
            PlayerControlView controller = (PlayerControlView) this.target;
            NonNullChecks.checkNotNullParameter(controller, "this$0");
            controller.hide();
            return;
         }
      }
   }
}
