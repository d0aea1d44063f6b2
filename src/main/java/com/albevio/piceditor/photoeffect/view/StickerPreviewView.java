/*
 * Draws one sticker inside the padding, scaled uniformly to fit and centred. The canvas state is
 * saved and restored around the sticker, so its transform doesn't leak into later drawing.
 */
package com.albevio.piceditor.photoeffect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import events.UiEvent;

/**
 * The layers list's thumbnail of one sticker: draws the sticker's content (without its placement on the canvas)
 * scaled to fit the view and centred.
 */
public class StickerPreviewView extends View {
    private UiEvent sticker;

    public StickerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticker(UiEvent sticker) {
        this.sticker = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        UiEvent sticker = this.sticker;
        // A missing sticker, or one with no width or height, draws nothing. This also keeps both
        // scale divisions away from zero.
        if (sticker == null || sticker.getWidth() <= 0 || sticker.getHeight() <= 0) return;
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller ratio fits both sides. A 200x100 sticker in a 100x100 area gets 0.5 and is
        // drawn 100x50, offset 25 down.
        float scale = Math.min(availableWidth / sticker.getWidth(), availableHeight / sticker.getHeight());
        canvas.save();
        canvas.translate(getPaddingLeft() + (availableWidth - sticker.getWidth() * scale) / 2f,
                getPaddingTop() + (availableHeight - sticker.getHeight() * scale) / 2f);
        canvas.scale(scale, scale);
        sticker.draw(canvas);
        canvas.restore();
    }
}
