/*
 * Renders one decorative image asset as a template element that holds no text. The constructor
 * gives the base label element an empty string list and a placeholder font, then takes its height
 * from the caller. drawLabels paints the chosen asset into the element's bounds, optionally
 * mirrored. createLabels returns an empty list, so the element never produces a text layout
 * request.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.media2.ListFactory;

import java.util.List;

import draw.DrawUtils;
import textlayout.TextLayoutConfig;
import textlayout.TextLayoutRequest;
import text.path.FontSource;
import text.path.ImageSizeCache;
import text.path.StringList;
import timewarp.scan.video.timewarpscan.R;

public final class DecorativeFrame extends LabelElement {

    public static final ImageSizeCache DECORATIVE_01 = new ImageSizeCache(R.drawable.text_template_asset_decorative_01);
    public static final ImageSizeCache DECORATIVE_02 = new ImageSizeCache(R.drawable.text_template_asset_decorative_02);
    public static final ImageSizeCache DECORATIVE_05 = new ImageSizeCache(R.drawable.text_template_asset_decorative_05);
    public static final ImageSizeCache DECORATIVE_06 = new ImageSizeCache(R.drawable.text_template_asset_decorative_06);
    public static final ImageSizeCache CELEBRATE_03 = new ImageSizeCache(R.drawable.text_template_asset_celebrate_03);
    public static final ImageSizeCache CELEBRATE_04 = new ImageSizeCache(R.drawable.text_template_asset_celebrate_04);
    public static final ImageSizeCache CELEBRATE_05 = new ImageSizeCache(R.drawable.text_template_asset_celebrate_05);

    public ImageSizeCache asset;
    public boolean mirrored;
    public Paint paint;

    /**
     * The width is passed to the base element, while the height is written into size.height after
     * the super call rather than passed to it.
     */
    public DecorativeFrame(float width, float height, ImageSizeCache asset, boolean mirrored) {
        super(new StringList(), width, new TextLayoutConfig(new FontSource("", ""), Paint.Align.LEFT));

        this.asset = asset;
        this.mirrored = mirrored;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);

        size.height = height;
    }

    @Override
    public final void drawLabels(Canvas canvas) {
        // Passes style.lineCount as the colour argument; FittedText passes the same field to
        // setColor.
        DrawUtils.applyColor(paint, style.lineCount);

        // The numeric mode is 2 when mirrored and 1 otherwise, and copyBounds supplies the
        // element's current bounds as the target area.
        DrawUtils.drawImage(canvas, asset, copyBounds(), paint, mirrored ? 2 : 1, null);
    }

    @Override
    public final List<TextLayoutRequest> createLabels() {
        return ListFactory.toMutableList(new TextLayoutRequest[0]);
    }
}
