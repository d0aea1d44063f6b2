/*
 * ServiceCallback for an asset-pack request, bound to a client and task.
 */
package app.evlezo;

import tasks.TaskSource;

public final class AssetPackRequest extends ServiceCallback {
  public AssetPackRequest(AssetPackServiceClient client, TaskSource request) {
    super(client, request);
  }
}
