/*
 * Tells each listener of the network monitor whether it is connected. getConnected() is read
 * afresh for every listener.
 */
package app.consent;

public final class OwnerNotifyTask implements Runnable {
    public final NetworkMonitor owner;

    public OwnerNotifyTask(NetworkMonitor networkMonitor) {
        this.owner = networkMonitor;
    }

    @Override
    public final void run() {
        for (NetworkMonitor.NetworkStateListener networkStateListener : owner.getListeners()) {
            networkStateListener.onNetworkChanged(owner.getConnected());
        }
    }
}
