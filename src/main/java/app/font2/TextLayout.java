/*
 * Breaks text into lines that fit a target width and reports the box the lines occupy. Callers set
 * text, breakpoints (rows of start/end indices ended by a row whose start is -1) and maxWidth,
 * then call layoutLines. layoutLines splits each range into lineRanges, records lineCount, and
 * replaces maxWidth and leftBearing with the laid-out extent; fillBounds and getLineHeight then
 * read those results. Widths come from glyph bounds at the fixed paint size of 1000.
 */
package app.font2;

import strings.TextBuilder;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import text.path.ScalableRect;

public final class TextLayout {
    public int leftBearing;
    public int maxWidth;
    public TextPaint paint;
    public int[][] breakpoints;
    public String text;
    public int lineCount;
    public Paint.FontMetrics fontMetrics;
    public int[][] lineRanges;
    public boolean keepWords;
    public boolean autoWidth;

    public TextLayout() {

        this.lineCount = 0;

        // Both tables start with 100 rows of [start, end]. growRanges adds rows in steps of 100
        // whenever layoutLines needs more.
        this.breakpoints = new int[100][2];
        this.lineRanges = new int[100][2];
        this.leftBearing = 0;
        this.keepWords = true;
        this.autoWidth = false;
        this.text = "";
        this.maxWidth = 0;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(1000);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        textPaint.setHinting(TextPaint.HINTING_OFF);
        this.paint = textPaint;
        this.maxWidth = 0;
    }

    public static int[][] growRanges(int[][] currentRanges) {
        final int INITIAL_RANGES_STEP = 100;

        // For example, 100 rows become 200. Only the row references are copied, so the old and new
        // arrays share the inner int pairs.
        int[][] liner = new int[currentRanges.length + INITIAL_RANGES_STEP][2];
        System.arraycopy(currentRanges, 0, liner, 0, currentRanges.length);
        return liner;
    }

    public final int computeMaxLineWidth() {
        int width = 0;
        for (int i = 0; i < this.breakpoints.length && this.breakpoints[i][0] != -1; i++) {
            width = Math.max(width, measureText(this.text, this.breakpoints[i][0], this.breakpoints[i][1]));

        }
        // The extra 1 pixel pads the widest line; with no ranges the result is 1.
        return width + 1;
    }

    public final void layoutLines() {
        this.lineCount = 0;
        int line = 0;
        int index;
        int start;
        for (int r = 0; r < breakpoints.length && breakpoints[r][0] != -1; r++) {
            index = breakpoints[r][1];
            start = breakpoints[r][0];
            // An empty range still produces an empty line, so blank lines keep their place.
            if (start == index) {
                if (line >= lineRanges.length) {
                    lineRanges = growRanges(lineRanges);
                }
                lineRanges[line][0] = start;
                lineRanges[line][1] = index;
                line++;
                continue;
            }
            while (start < index) {
                int guess = index - start;
                // The search bound is twice the range length. If the first probe, at a mid equal
                // to the range length, is narrower than maxWidth, it reaches the range end and the
                // whole rest becomes one line.
                int hi = guess << 1;
                int lo = 0;
                int end;

                // Binary search for the longest prefix that fits maxWidth, then move the end to a word boundary.
                search:
                {
                    while (lo <= hi) {
                        int mid = lo + (hi - lo >> 1);
                        int mw = measureText(this.text, start, start + mid);
                        if (this.maxWidth < mw) {
                            hi = mid - 1;
                            guess = hi;
                            continue;
                        }
                        if (this.maxWidth > mw) {
                            lo = mid + 1;
                            if (start + mid >= index) {
                                end = index;
                                break search;
                            }
                            continue;
                        }
                        guess = mid;
                        break;
                    }
                    // If not even one character fits, one is taken anyway, so start always
                    // advances and the loop ends.
                    if (guess < 1) {
                        end = start + 1;
                        break search;
                    }
                    int pos = guess + start;
                    if (pos > this.text.length()) {
                        end = this.text.length();
                        break search;
                    }
                    // Scans back from the fitted end for a character whose one-character string
                    // trims to empty, and breaks just after it. The scan stops above start + 1, so
                    // a break found this way leaves at least three characters on the line.
                    for (int k = pos - 1; k > start + 1; k--) {
                        if (TextBuilder.create("").append(this.text.charAt(k)).toString().trim().isEmpty()) {
                            end = k + 1;
                            break search;
                        }
                    }
                    // When no space is found, keepWords cuts inside the word at the fitted end.
                    // Otherwise the line runs on to just past the next plain space, or to the
                    // range end, and may exceed maxWidth.
                    if (this.keepWords) {
                        end = pos;
                    } else {
                        // Extend past the next space, or to the end of the range.
                        end = index;
                        while (pos < index) {
                            char ch = this.text.charAt(pos);
                            pos++;
                            if (ch == ' ') {
                                end = pos;
                                break;
                            }
                        }
                    }
                }

                if (line >= lineRanges.length) {
                    lineRanges = growRanges(lineRanges);
                }
                lineRanges[line][0] = start;
                lineRanges[line][1] = end;
                line++;
                start = end;
            }
        }

        lineCount = line;

        if (line >= lineRanges.length) {
            lineRanges = growRanges(lineRanges);
        }

        lineRanges[line][0] = -1;

        start = 0;
        index = 0;
        Rect bounds = new Rect();
        // Here start and index are reused to hold the widest right edge and the largest left
        // overhang of any laid-out line.
        for (int p = 0; p < lineRanges.length; p++) {
            if (lineRanges[p][0] == -1) break;
            paint.getTextBounds(this.text, lineRanges[p][0], lineRanges[p][1], bounds);
            start = Math.max(start, bounds.right);
            index = Math.max(index, -bounds.left);
        }
        // With autoWidth the measured width is kept. Otherwise keepWords fixes the width at
        // maxWidth, while the other mode widens it only when a line overflows. Because maxWidth is
        // overwritten, a later layoutLines call wraps against this new width.
        if (!this.autoWidth) {
            if (!this.keepWords) {
                start = Math.max(start, this.maxWidth);
            } else {
                start = this.maxWidth;
            }
        }

        this.maxWidth = start;
        this.leftBearing = Math.max(0, index);

    }

    public final float getLineHeight() {
        float f = lineCount;
        Paint.FontMetrics fm = this.fontMetrics;
        if (fm == null) {
            fm = paint.getFontMetrics();
            this.fontMetrics = fm;
        }
        // Font metrics are cached on first use, so later paint changes have no effect here unless
        // fontMetrics is cleared. For example, 3 lines with bottom - top of 1200 give 3600.
        return (fm.bottom - fm.top) * f;
    }


    @NonNull
    public final synchronized ScalableRect fillBounds(ScalableRect effectBitmap) {
        // Writes into and returns the caller's rect, shifted left by leftBearing so that
        // overhanging glyphs fit.
        effectBitmap.set(-this.leftBearing, 0.0f, this.maxWidth, this.getLineHeight());
        return effectBitmap;
    }

    public final int measureText(String value, int start, int end) {

        Rect rect = new Rect();
        this.paint.getTextBounds(value, start, end, rect);
        return rect.right;
    }


}
