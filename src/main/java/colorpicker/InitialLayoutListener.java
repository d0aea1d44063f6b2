/*
 * Sets the colour picker's starting selection once its first layout has given it a size. With a
 * preference name, the saved colour and the saved position are restored, with the position
 * defaulting to the view centre. Without one, the centre point is passed through
 * PointUtils.positionOf and the colour is read from the picker's bitmap at the resulting point.
 * Either path stores the selection, moves the selector, reports the colour with false as the
 * listener flag, and updates the flag view.
 */
package colorpicker;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.skydoves.colorpickerview.ColorPickerView;

import geometry.PointUtils;
import preferences.PreferenceColors;

public final class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerView picker;

    public InitialLayoutListener(ColorPickerView picker) {
        this.picker = picker;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first makes the setup run only on the first layout pass, when measured
        // sizes are valid.
        this.picker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Turning off clipping on the parent lets children such as the selector draw beyond the
        // picker's bounds.
        if (this.picker.getParent() != null && this.picker.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.picker.getParent()).setClipChildren(false);
        }
        int positionX;
        int positionY;
        if (this.picker.getPreferenceName() != null) {
            PreferenceColors preferences = this.picker.preferenceManager;
            if (this.picker.getPreferenceName() != null) {
                String name = this.picker.getPreferenceName();
                int color = preferences.getColor(name);
                this.picker.setPureColor(color);
                // The centre is the fallback position: a 300×200 picker defaults to (150, 100).
                int centerX = this.picker.getMeasuredWidth() / 2;
                int centerY = this.picker.getMeasuredHeight() / 2;
                Point center = new Point(centerX, centerY);
                positionX = preferences.getPosition(name, center).x;
                positionY = preferences.getPosition(name, center).y;
                // Both the selected colour and the pure colour take the saved colour, matching the
                // setPureColor call above.
                this.picker.selectedPureColor = this.picker.selectedColor = preferences.getColor(name);
                this.picker.selectedPoint = new Point(positionX, positionY);
                this.picker.setCoordinate(positionX, positionY);
                this.picker.fireColorListener(this.picker.getColor(), false);
                this.picker.notifyToFlagView(this.picker.selectedPoint);
            }
        } else {
            positionX = this.picker.getMeasuredWidth() / 2;
            positionY = this.picker.getMeasuredHeight() / 2;
            Point initialPoint = new Point(positionX, positionY);
            Point restoredPoint = PointUtils.positionOf(this.picker, initialPoint);
            this.picker.selectedPureColor = this.picker.selectedColor = this.picker.getColorFromBitmap(restoredPoint.x, restoredPoint.y);
            this.picker.selectedPoint = new Point(restoredPoint.x, restoredPoint.y);
            this.picker.setCoordinate(restoredPoint.x, restoredPoint.y);
            this.picker.fireColorListener(this.picker.getColor(), false);
            this.picker.notifyToFlagView(this.picker.selectedPoint);
        }
    }
}
