/*
 * Action run after a lock changes. It redraws every adapter row. If the lock belongs to the pack
 * the fragment was opened for, it also replays the pending unlock request held in the view model
 * and then clears it.
 */
package app.decorator;

import app.editor.observers2.LockData;

import java.util.Objects;

public final class UnlockRefreshTask implements io.reactivex.rxjava3.functions.Action {

    public final DecoratorItemsFragment owner;
    public final LockData lockData;

    public UnlockRefreshTask(DecoratorItemsFragment owner,
                             LockData lockData) {
        this.owner = owner;
        this.lockData = lockData;
    }

    @Override
    public void run() {
        owner.getAdapter().notifyDataSetChanged();
        // A missing transition data compares as a null id, so it matches only a lock whose id is
        // also null.
        if (Objects.equals(lockData.getId(), owner.getTransitionData() != null ? owner.getTransitionData().getId() : null)) {
            DecoratorViewModel.UnlockRequest unlockRequest = owner.getViewModel().getUnlockState().getValue();
            if (unlockRequest != null) {
                owner.getViewModel().unlockPath(unlockRequest.getData());
                owner.getViewModel().getUnlockState().setValue(null);
            }
        }
    }
}
