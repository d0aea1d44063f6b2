/*
 * Deferred action: when run, calls cancel on the service's f field with the notification id stored
 * at construction, so the cancel can be posted for later execution.
 */
package work.notify;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
  public final SystemForegroundService service;
  public final int notificationId;

  @Override public final void run() {
    service.f.cancel(notificationId);
  }

  public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
    this.service = service;
    this.notificationId = notificationId;
  }
}
