/*
 * Arranges three lines of the frame as a block: two lines stacked at a shared width beside a third
 * side line. layoutMode 1 or 2 picks which split line goes to the side and on which side it sits;
 * any other mode throws. The stacked pair is first solved in a space 950 units high. SizeFitter is
 * then given the available width, that pair and the side line's size, and its results rescale the
 * pair and place all three rectangles as layout requests.
 */
package render;

import android.graphics.Paint;

import util.SizeFitter;

import java.util.ArrayList;
import java.util.List;

import textlayout.TextLayoutConfig;
import textlayout.TextLayoutRequest;
import text.path.ScalableRect;
import text.path.StringList;
import text.path.TextPathMeasurer;

public final class ThreePartText extends LabelElement {

    public final int layoutMode;

    public ThreePartText(StringList frame, float reservedHeight, TextLayoutConfig style, int layoutMode) {
        super(frame, reservedHeight, style);

        this.layoutMode = layoutMode;
    }

    @Override
    public final List<TextLayoutRequest> createLabels() {
        if (frame.size() <= 0) return new ArrayList<>();

        // The result is cast to ArrayList and indexed 0 to 2, so it must hold at least three
        // lines.
        List<String> lines = frame.splitIntoLines(3);

        String[] texts;
        ArrayList<String> lineList;

        // Mode 1 stacks the second and third lines with the first to the side; mode 2 stacks the
        // first two with the third to the side.
        switch (layoutMode - 1) {
            case 0:
                lineList = (ArrayList<String>) lines;
                texts = new String[] {lineList.get(1), lineList.get(2), lineList.get(0)};
                break;
            case 1:
                lineList = (ArrayList<String>) lines;
                texts = new String[] {lineList.get(0), lineList.get(1), lineList.get(2)};
                break;
            default: throw new RuntimeException("");
        }

        TextPathMeasurer textPathMeasurer = new TextPathMeasurer(style.style);

        ScalableRect[] bounds = new ScalableRect[texts.length];
        for(int i=0; i<texts.length; ++i) {
            String line = texts[i];
            ScalableRect pathBounds = new ScalableRect();
            textPathMeasurer.measureText(line, pathBounds, Paint.Align.LEFT);
            bounds[i] = pathBounds;
        }

        float w1 = bounds[0].width();
        float h1 = bounds[0].height();

        float w2 = bounds[1].width();
        float h2 = bounds[1].height();

        // Splits the 950 height so both lines, scaled to one common width, fill it exactly; e.g.
        // bounds 100x20 and 200x20 give sum 6000, width 3166.7 and first height 633.3, leaving
        // 316.7.
        float g1 = h2*w1;
        float g2 = h1*w2;
        float sum = g1 + g2;
        float firstWidth = w1 * w2 * 950f / sum;
        float firstHeight = g2 * 950f / sum;
        // Width and height of the first stacked line, then of the second; both share firstWidth.
        float[] rect = new float[] {firstWidth, firstHeight, firstWidth, 950f - firstHeight};

        // The available width leaves a 2% gap, followed by the stack width, 1000 and the side
        // line's measured width and height.
        float[] siz = new float[] {size.width - size.width*0.02f, rect[0], 1000, bounds[2].width(), bounds[2].height()};
        float[] dim = SizeFitter.fit(siz[0], siz[1], siz[2], siz[3], siz[4]);

        // Factor that rescales the stack so its width becomes dim[0].
        float f = dim[0]/rect[0];

        for (int i=0; i<rect.length; i++) rect[i] *= f;

        float indent;
        float sideLeft;
        switch (layoutMode - 1) {
            case 0:
                // Mode 1 moves the stack right of the side block by dim[2] plus the 2% gap; mode 2
                // puts the side block after the stack width dim[0].
                indent = size.width * 0.02f + dim[2];
                sideLeft = 0f;
                break;
            case 1:
                sideLeft = size.width * 0.02f + dim[0];
                indent = 0f;
                break;
            default: throw new RuntimeException("");
        }

        ScalableRect r1 = new ScalableRect();
        r1.left = indent;
        r1.top = 0;
        r1.right = rect[0] + indent;
        r1.bottom = rect[1];

        //spacing 5%

        ScalableRect r2 = new ScalableRect();
        r2.left = indent;
        // The second line starts below the first with a gap of 5% of dim[1].
        r2.top = rect[1] + dim[1]*0.05f;
        r2.right = indent + rect[2];
        r2.bottom = r2.top + rect[3];

        ScalableRect r3 = new ScalableRect();
        r3.left = sideLeft;
        r3.top = 0;
        // The side line takes a dim[2] by dim[3] area from the top.
        r3.right = r3.left + dim[2];
        r3.bottom = dim[3];

        // The element height covers dim[1] plus the same 5% gap.
        size.height = dim[1] + dim[1]*0.05f;

        ScalableRect[] bounds2 = new ScalableRect[] {r1, r2, r3};

        List<TextLayoutRequest> list = new ArrayList<>(3);
        for(int i=0; i<3; ++i) {
            String line = texts[i];
            list.add(new TextLayoutRequest(line, bounds2[i], style.style, true, createPaint(style.style)));
        }
        return list;
    }
}
