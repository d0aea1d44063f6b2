/*
 * Wraps ConnectivityManager.isActiveNetworkMetered, which needs the ACCESS_NETWORK_STATE
 * permission, to report whether the active network is metered.
 */
package net.ixtero;

import android.net.ConnectivityManager;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

@RequiresApi(16)
public final class NetworkUtil {
  @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
  public static boolean isMetered(ConnectivityManager manager) {
    return manager.isActiveNetworkMetered();
  }
}
