/*
 * Renders a thumbnail bitmap of text laid out by one of several template engines. The template
 * type's ordinal picks the engine, the spacing value becomes its line spacing, and the engine lays
 * out the text using the seed. TextLayoutBuilder then scales the layout to fit DisplayDimensions'
 * threeQuarterWidth and threeQuarterHeight, measures it, and draws it in the given colour into a
 * bitmap the size of the scaled bounds. A failure while measuring or drawing is reported as one
 * Exception with a fixed message.
 */
package effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.fonts.AlignedTextLayout;
import app.fonts.AbrilFatfaceFont;
import app.fonts.AmberlightTextLayout;
import app.fonts.BoxedTextFont;
import app.fonts.CamptonBoldFont;
import app.fonts.GagalinFont;
import app.fonts.HandycheeraTextLayout;
import app.fonts.MaskedTextLayout;
import app.fonts.OstrichTextLayout;
import app.fonts.PantonFont;
import app.fonts.RandomDecorativeFont;
import app.fonts.SummerTextLayout;
import app.fonts.TemplateTextLayout;
import app.fonts.TextLayoutEngine;
import app.fonts.TextTemplateType;
import app.fonts.UltraTextLayout;

import app.util.display.DisplayDimensions;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import text.path.SizeF2;

import textlayout.TextLayoutBuilder;

public final class TextThumbnailTask implements Callable {
    public final float spacing;
    public final String text;
    public final int color;
    public final boolean flag;
    public final TextTemplateType templateType;
    public final long seed;

    public TextThumbnailTask(TextTemplateType textTemplateType, float f, String str, long j, int i, boolean z) {
        this.templateType = textTemplateType;
        this.spacing = f;
        this.text = str;
        this.seed = j;
        this.color = i;
        this.flag = z;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        Bitmap bitmap;
        TextTemplateType textTemplateType = this.templateType;
        float f = this.spacing;
        String str = this.text;
        long j = this.seed;
        int i = this.color;
        boolean z = this.flag;
        Intrinsics.checkNotNullParameter(textTemplateType, "$type");
        Intrinsics.checkNotNullParameter(str, "$text");
        TextLayoutBuilder builder = new TextLayoutBuilder();
        TextLayoutEngine textLayoutEngine = null;
        // Dispatch depends on enum declaration order: ordinals 0 to 13 map to engines here, so
        // reordering TextTemplateType's constants changes which engine renders each type; any
        // other ordinal leaves the engine null.
        switch (textTemplateType.ordinal()) {
            case 0:
                textLayoutEngine = new MaskedTextLayout(MaskedTextLayout.defaultFonts, MaskedTextLayout.defaultStyles);
                break;
            case 1:
                textLayoutEngine = new OstrichTextLayout();
                break;
            case 2:
                textLayoutEngine = new SummerTextLayout();
                break;
            case 3:
                textLayoutEngine = new AmberlightTextLayout();
                break;
            case 4:
                textLayoutEngine = new TemplateTextLayout(TemplateTextLayout.templateFonts);
                break;
            case 5:
                textLayoutEngine = new BoxedTextFont();
                break;
            case 6:
                textLayoutEngine = new AlignedTextLayout(AlignedTextLayout.galanoFonts);
                break;
            case 7:
                textLayoutEngine = new RandomDecorativeFont();
                break;
            case 8:
                textLayoutEngine = new CamptonBoldFont();
                break;
            case 9:
                textLayoutEngine = new PantonFont();
                break;
            case 10:
                textLayoutEngine = new GagalinFont();
                break;
            case 11:
                textLayoutEngine = new HandycheeraTextLayout();
                break;
            case 12:
                textLayoutEngine = new UltraTextLayout();
                break;
            case 13:
                textLayoutEngine = new AbrilFatfaceFont();
                break;
        }
        if (textLayoutEngine != null) {
            textLayoutEngine.lineSpacing = f;
        }
        DisplayDimensions displayDimensions = DisplayDimensions.INSTANCE;
        float f2 = DisplayDimensions.threeQuarterWidth;
        float f3 = DisplayDimensions.threeQuarterHeight;
        // Layout runs before the try block, so errors raised here propagate as they are rather
        // than as the fixed-message Exception; the text and the seed are the only inputs passed.
        builder.layout = textLayoutEngine.buildLayout(str, j);
        SizeF2 sizeF2 = builder.layout.size;
        // Taking the smaller ratio keeps the aspect ratio and fits both limits; with an 810×1200
        // target and a 1620×600 layout, the ratios 0.5 and 2.0 give a scale of 0.5.
        builder.scale = Math.min(f2 / sizeF2.width, f3 / sizeF2.height);
        try {
            // The same flag is passed to both measure and draw.
            builder.measure(z);
            // The size is the measured bounds times the scale, truncated to int; a width or height
            // that truncates to zero makes createBitmap throw, which is caught and reported as the
            // generic Exception.
            bitmap = Bitmap.createBitmap((int) (((float) builder.bounds.width()) * builder.scale), (int) (((float) builder.bounds.height()) * builder.scale), Bitmap.Config.ARGB_8888);
            builder.draw(new Canvas(bitmap), i, z);
        } catch (Throwable unused) {
            bitmap = null;
        }
        if (bitmap != null) {
            return bitmap;
        }
        throw new Exception("Error while generate text template thumbnail");
    }
}
