/*
 * On success, deletes pack directories whose names are absent from the returned list and whose
 * stored version differs from the current version code.
 */
package app.evlezo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tasks.SuccessListener;

public final class StaleFileRemovalCallback implements SuccessListener {

  public final PackStorage cleaner;
  public StaleFileRemovalCallback(PackStorage runtime) {
    this.cleaner = runtime;
  }

  @Override
  public final void onSuccess(Object result) {
    PackStorage runtime = this.cleaner;
    List<String> list = (List<String>) result;
    int expectedVersion = runtime.versionSource.getVersionCode();
    for (File file : (ArrayList<File>) runtime.getPackDirectories()) {
      // Both conditions must hold: for example, an unlisted directory with version 3 is removed
      // when 4 is expected, and a listed one is kept.
      if (!list.contains(file.getName()) && PackStorage.readVersion(file, true) != expectedVersion)
        PackStorage.delete(file);
    }
  }
}
