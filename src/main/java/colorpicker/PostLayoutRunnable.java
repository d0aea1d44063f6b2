/*
 * Re-reports the picker's current colour with true as the listener flag, then moves the flag view
 * to the stored selected point. The initial layout path passes false instead.
 */
package colorpicker;

import com.skydoves.colorpickerview.ColorPickerView;

public final class PostLayoutRunnable implements Runnable {
    public final ColorPickerView picker;

    @Override
    public final void run() {
        this.picker.fireColorListener(this.picker.getColor(), true);
        this.picker.notifyToFlagView(this.picker.selectedPoint);
    }

    public PostLayoutRunnable(ColorPickerView picker) {
        this.picker = picker;
    }

}
