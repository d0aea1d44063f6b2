/*
 * Handles the service's chunk file descriptor reply by completing the pending task with the
 * returned descriptor.
 */
package app.evlezo;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import tasks.TaskSource;

public final class ChunkFileDescriptorCallback extends ServiceCallback {

  public ChunkFileDescriptorCallback(AssetPackServiceClient client, TaskSource request) {
    super(client, request);
  }

  @Override
  public final void onGetChunkFileDescriptor(Bundle bundle, Bundle extras) throws RemoteException {
    // The request is finished with the connection manager before its result is set.
    service.connectionManager.finish(this.taskSource);
    AssetPackServiceClient.LOGGER.d("onGetChunkFileDescriptor");
    // A missing "chunk_file_descriptor" key makes getParcelable return null, and that null is
    // passed to setResult as is.
    ParcelFileDescriptor descriptor = (ParcelFileDescriptor)bundle.getParcelable("chunk_file_descriptor");
    this.taskSource.setResult(descriptor);
  }
}
