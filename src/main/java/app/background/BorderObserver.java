/*
 * Observer that copies an emitted FitBorder's colour and width onto the canvas item of an
 * ElriTecActivity's editor view. It recomputes that item's border rectangle and updates its paint,
 * then redraws the view.
 */
package app.background;

import android.graphics.Paint;
import android.graphics.RectF;

import androidx.lifecycle.Observer;

import canvas.CanvasItem;

import com.fit.ElriTecEditorView;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;

import timewarp.scan.video.timewarpscan.R;

import checks.NonNullChecks;

public final class BorderObserver implements Observer {
    public final ElriTecActivity activity;

    public BorderObserver(ElriTecActivity elriTecActivity) {
        this.activity = elriTecActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ElriTecActivity this$0 = this.activity;
        FitBorder border = (FitBorder) obj;
        ElriTecActivity.Companion companion = ElriTecActivity.Companion;
        NonNullChecks.checkParameterNotNull(this$0, "this$0");
        NonNullChecks.checkValueNotNull(border, "border");
        ElriTecEditorView elriTecEditorView = (ElriTecEditorView) this$0.findCachedViewById(R.id.editorView);
        int borderColor = border.getBorderColor();
        float borderWidth = border.getBorderWidth();
        CanvasItem canvasItem = elriTecEditorView.item;
        // With no item loaded, the border values are stored nowhere and only the invalidate runs,
        // so nothing of this emission is kept for an item set later.
        if (canvasItem != null) {
            CanvasItem.BorderStyle style = canvasItem.borderStyle;
            style.color = borderColor;
            style.width = borderWidth;
            // Inset the border rectangle by half the stroke so the stroke stays inside.
            ((RectF) canvasItem.borderRect.getValue()).set(borderWidth / 2, borderWidth / 2, canvasItem.getWidth() - (borderWidth / 2), canvasItem.getHeight() - (borderWidth / 2));
            // With width 10 on a 200 by 100 item, the rectangle above becomes (5, 5, 195, 95). The
            // paint gets the same colour and width so drawing matches the stored style.
            Paint paint = (Paint) canvasItem.borderPaint.getValue();
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
        }
        // Runs whether or not an item exists, forcing a redraw with the current values.
        elriTecEditorView.invalidate();
    }
}
