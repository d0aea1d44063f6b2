/*
 * Runnable that casts its target to the adjust-filter activity and, when kind is 2, toggles the
 * first filter; every other kind does nothing.
 */
package app.gl;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity;

/**
 * Work posted to a screen's view queue. Kind 2 (the only one posted, by CallbackDispatcher once the
 * adjust screen's filter list is filled): selects the first filter, so the slider shows it.
 */
public final class ActivityPostTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityPostTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            AdjustFilterActivity activity = (AdjustFilterActivity) target;
            // The count check stops an empty adapter from toggling position 0, where there is no
            // item.
            if (activity.getAdapter().getItemCount() > 0) {
                activity.toggleFilter(0);
            }
        }
    }
}
