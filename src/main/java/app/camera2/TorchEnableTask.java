/*
 * Resolver that starts a torch change when its future is created. attachCompleter passes the
 * completer and the requested state to TorchController.enableTorchInternal through the
 * controller's executor, and returns a label for the future.
 */
package app.camera2;

import futures.FutureAdapter;

public final class TorchEnableTask implements FutureAdapter.Resolver {

    public final TorchController torchController;
    public final boolean enable;

    public TorchEnableTask(final TorchController torchController, final boolean enable) {
        this.torchController = torchController;
        this.enable = enable;
    }

    @Override
    public final Object attachCompleter(final FutureAdapter.Completer completer) {
        final TorchController finalTorchController = torchController;
        final boolean finalEnableTorch = enable;
        finalTorchController.executor.execute(
            () -> finalTorchController.enableTorchInternal(completer, finalEnableTorch));
        // Example label: "enableTorch: true".
        return "enableTorch: " + enable;
    }
}
