/*
 * One consumer class whose kind picks the target type and the action on each value. Kind 0 resets
 * ConfigRepository.cache to wo.d_2.b. Kind 1 posts a SuccessState holding a File's absolute path
 * to LayerViewModel.events. Any other kind prints the Throwable's stack trace and sets
 * NetworkListViewModel.state to ERROR. The target must match the kind, or the cast throws
 * ClassCastException.
 */
package app.effects;

import app.events.SingleEvent;
import app.gallery.NetworkListViewModel;
import background.LayerViewModel;
import ji.common.ui.StateNetworkView;

import java.io.File;

public final class ConsumerAction implements po.b_2 {
    public final int kind;
    public final Object target;

    public ConsumerAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
        switch (kind) {
            case 0: {
                ConfigRepository self = (ConfigRepository) target;
                // The throwable is not inspected; every error resets the cache the same way.
                Throwable throwable = (Throwable) p0;
                self.cache = (lo.j_2) wo.d_2.b;
                return;
            }
            case 1: {
                LayerViewModel self = (LayerViewModel) target;
                File file = (File) p0;
                SingleEvent<LayerViewModel.GalleryState> events = self.events;
                String absolutePath = file.getAbsolutePath();
                events.setEventValue(new LayerViewModel.GalleryState.SuccessState(absolutePath));
                return;
            }
            default: {
                NetworkListViewModel self = (NetworkListViewModel) target;
                Throwable throwable = (Throwable) p0;
                throwable.printStackTrace();
                self.state.i(StateNetworkView.State.ERROR);
                return;
            }
        }
    }
}
