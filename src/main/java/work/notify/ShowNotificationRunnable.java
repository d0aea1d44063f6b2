/*
 * Deferred action: when run, passes the stored id and Notification to notify on the service's f
 * field. Both values are fixed at construction, so the posted call uses exactly what the caller
 * supplied.
 */
package work.notify;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ShowNotificationRunnable implements Runnable {
  public final SystemForegroundService service;
  public final int notificationId;
  public final Notification notification;

  @Override public final void run() {
    service.f.notify(notificationId, notification);
  }

  public ShowNotificationRunnable(SystemForegroundService service, int notificationId,
      Notification notification) {
    this.service = service;
    this.notificationId = notificationId;
    this.notification = notification;
  }
}
