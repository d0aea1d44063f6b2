/*
 * Looks up the work entry for workSpecId through the database and acts only when the entry exists
 * and has constraints. In that case it stores the entry by id in h, adds it to i, and then passes
 * i to j.b; a missing or unconstrained entry is ignored.
 */
package work.notify;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import work.model.WorkEntry;

public final class TrackForegroundRunnable implements Runnable {
  public final SystemForegroundDispatcher service;
  public final WorkDatabase database;
  public final String workSpecId;

  @Override public final void run() {
    WorkEntry workEntry = this.database.v().findById(this.workSpecId);
    if (workEntry != null && workEntry.hasConstraints()) {
      // All three steps run while holding the dispatcher's e monitor, so code synchronizing on the
      // same object sees them together.
      synchronized(service.e) {
        service.h.put(this.workSpecId, workEntry);
        service.i.add(workEntry);
        SystemForegroundDispatcher dispatcher = service;
        dispatcher.j.b(dispatcher.i);
      }
    }
  }

  public TrackForegroundRunnable(SystemForegroundDispatcher service, WorkDatabase database, String workSpecId) {
    this.service = service;
    this.database = database;
    this.workSpecId = workSpecId;
  }
}
