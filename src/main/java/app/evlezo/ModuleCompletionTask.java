/*
 * Runnable that tells a ModuleManager that one module of a session has completed, and logs a
 * LocalTestingException instead of propagating it.
 */
package app.evlezo;

import com.google.android.play.core.common.LocalTestingException;

import java.util.Objects;

public final class ModuleCompletionTask implements Runnable {
  public final int sessionId;

  public final String moduleName;
  public final ModuleManager manager;

  public ModuleCompletionTask(ModuleManager manager, int sessionId, String moduleName) {
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;

  }

  @Override
  public final void run() {
    ModuleManager manager = this.manager;
    int sessionId = this.sessionId;

    String moduleName = this.moduleName;
    // A null manager fails here with NullPointerException, and exceptions other than
    // LocalTestingException are not caught.
    Objects.requireNonNull(manager);
    try {
      manager.notifyModuleCompleted(sessionId, moduleName);
    } catch (LocalTestingException e) {
      ModuleManager.LOGGER.e("notifyModuleCompleted failed", e);
    }
  }
}
