/*
 * Turns a string into a list of laid-out label elements on a fixed page 1000 wide. buildLayout
 * seeds every generator from one seed, normalizes the text, splits it into words and chooses a
 * line count. It then spreads the words over the lines at random, merges very short lines into
 * their neighbours, and passes the lines through the overridable hooks adjustLines, createItems,
 * createItem and getOverlay. Because all randomness is seeded here and drawn in a fixed order, the
 * same text and seed give the same layout; subclasses seed their own generators before calling
 * super.
 */
package app.fonts;

import android.graphics.Paint;

import androidx.annotation.CallSuper;

import app.media2.RandomPicker;

import app.font2.FontCatalog;

import app.ranges.RangeBounds;
import app.ranges.RangeSource;

import textlayout.TextLayoutConfig;

import collections.CollectionUtils;

import random.LcgRandom;

import render.LabelElement;

import text.layout.LayoutAdjuster;

import text.path.FontSource;
import text.path.ScalableRect;
import text.path.SizeF2;
import text.path.StringList;

import text.result.LayoutResult;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class TextLayoutEngine {

    public final RandomPicker<FontSource> fontPicker;
    public final LcgRandom breakRandom;
    public final LcgRandom countRandom;
    /**
     * Fractions of page width, in top, left, right, bottom order; buildLayout scales a copy, so
     * this rect stays fractional.
     */
    public final ScalableRect padding;
    /**
     * Fraction of page width: 0.05 gives a gap of 50 between items.
     */
    public float lineSpacing = .05f;
    public final FontSource[] fonts;

    public TextLayoutEngine(List<String> _fonts) {
        fonts = new FontSource[_fonts.size()];

        for (int i = 0; i < _fonts.size(); i++) {
            fonts[i] = FontCatalog.findFont(_fonts.get(i));
        }

        fontPicker = new RandomPicker<>(fonts);
        breakRandom = new LcgRandom();
        countRandom = new LcgRandom();
        padding = new ScalableRect();
    }

    @CallSuper
    public LayoutResult buildLayout(String text, long seed) {
        fontPicker.seed(seed);
        breakRandom.seed = seed;
        countRandom.seed = seed;
        // Scaling a copy keeps padding fractional for the next call and for the overlay, which
        // receives the unscaled rect.
        ScalableRect finalPadding = ScalableRect.copyOf(padding);
        finalPadding.scale(1000f);
        final float pageWidth = 1000f;
        final float textWidth = pageWidth - finalPadding.left - finalPadding.right;
        final float finalLineSpacing = lineSpacing * pageWidth;
        text = normalizeText(text);
        StringList words = new StringList();
        // Splitting on single spaces leaves empty strings wherever spaces repeat, and the loop
        // drops them.
        final List<String> rawWords = StringsKt.split(text, new String[]{" "}, false, 0);
        List<String> filteredWords = new ArrayList<>();

        for (String rawWord : rawWords) {
            if (!" ".equals(rawWord) && !"".equals(rawWord)) {
                filteredWords.add(rawWord);
            }
        }

        words.addAll(filteredWords);
        final int wordCount = words.size();

        int lineCount = getInitialLineCount(words);

        if (words.size() >= 4) {
            // Randomly add up to 40% more lines
            RangeBounds extraLines = new RangeSource(0, (int) Math.max(lineCount * .4f, 1f));
            // With 9 words there are 3 initial lines; the bound max(1.2, 1) truncates to 1, so
            // nextInt gets 2 and adds 0 or 1 line.
            lineCount += breakRandom.nextInt(extraLines.last + 1);
        }

        lineCount = Math.min(lineCount, getMaxLineCount(words));
        final int[] wordsPerLine;

        // No lines are made when the count is zero, which also keeps countRandom.nextInt from
        // being called with zero.
        if (lineCount == 0 && wordCount > 0) {
            wordsPerLine = new int[0];
        } else {
            wordsPerLine = new int[lineCount];

            for (int i = 0; i < lineCount; ++i) {
                wordsPerLine[i] = 1;
            }

            // Distribute the remaining words over random lines
            for (int i = lineCount; i < wordCount; ++i) {
                ++wordsPerLine[countRandom.nextInt(lineCount)];
            }
        }

        ArrayList<StringList> lineWords = new ArrayList<>();
        int index = 0;

        for (int wordsInLine : wordsPerLine) {
            // Lines take consecutive slices of the word list, so word order is preserved.
            lineWords.add(new StringList(words.subList(index, Math.min(index + wordsInLine, words.size()))));
            index += wordsInLine;
        }

        // Merge lines shorter than 3 characters into the shorter neighbouring line
        int singlesRaftIndex;
        do {
            singlesRaftIndex = -1;

            for (int i = 0; i < lineWords.size(); i++) {
                if (lineWords.get(i).totalLength() < 3) {
                    singlesRaftIndex = i;
                    break;
                }
            }

            if (singlesRaftIndex > -1) {
                StringList prevLine = CollectionUtils.getOrNull(lineWords, singlesRaftIndex - 1);
                StringList nextLine = CollectionUtils.getOrNull(lineWords, singlesRaftIndex + 1);
                int prevLineLength = prevLine != null ? prevLine.totalLength() : Integer.MAX_VALUE;
                int nextLineLength = nextLine != null ? nextLine.totalLength() : Integer.MAX_VALUE;

                // A tie, or a missing previous line, sends the short line to the start of the next
                // line. The loop stops once one line remains, even if that line is still short.
                if (prevLineLength < nextLineLength) {
                    prevLine.addAll(lineWords.remove(singlesRaftIndex));
                } else if (nextLine != null) {
                    nextLine.addAll(0, lineWords.remove(singlesRaftIndex));
                }
            }
        } while (singlesRaftIndex > -1 && lineWords.size() > 1);

        ArrayList<StringList> adjustedLines = adjustLines(lineWords);

        // createItems works on textWidth, not on the full page width.
        List<LabelElement> labels = createItems(adjustedLines, textWidth);
        int spacing = labels.size() - 1;

        float height = 0f;

        for (int i = 0; i < labels.size(); i++) {
            LabelElement e = labels.get(i);
            height += e.size.height;
        }

        // Height is the sum of the item heights, plus one spacing gap between each pair, plus top
        // and bottom padding.
        height += spacing * finalLineSpacing;
        height += finalPadding.top + finalPadding.bottom;

        SizeF2 size = new SizeF2(pageWidth, height);
        LayoutAdjuster template = getOverlay();

        if (null != template) {
            template.apply(size, padding);
        }

        return new LayoutResult(finalPadding, finalLineSpacing, labels, getOverlay(), size);
    }

    public ArrayList<StringList> adjustLines(ArrayList<StringList> lines) {
        return lines;
    }

    public int getInitialLineCount(StringList words) {
        return (int) Math.ceil(Math.sqrt(words.size()));
    }

    public int getMaxLineCount(StringList words) {
        return words.size();
    }

    @CallSuper
    public List<LabelElement> createItems(ArrayList<StringList> lineWords, final float textWidth) {
        List<LabelElement> ret = new ArrayList<>(lineWords.size());

        for (int i = 0; i < lineWords.size(); ++i) {
            final StringList line = lineWords.get(i);
            // Each line starts left-aligned with its font from fontFor. fontFor is called in line
            // order, so the default picker's draws follow line order.
            LabelElement item = createItem(line, i, textWidth, new TextLayoutConfig(fontFor(i, line), Paint.Align.LEFT));
            item.updateLabels();
            ret.add(item);
        }

        return ret;
    }

    public FontSource fontFor(int i, StringList list) {
        return fontPicker.pick();
    }

    public abstract LabelElement createItem(final StringList text, final int lineNumber, final float pageWidth, TextLayoutConfig config);

    public LayoutAdjuster getOverlay() {
        return null;
    }

    @CallSuper
    public String normalizeText(String text) {
        return StringsKt.replace(StringsKt.replace(text, '\n', ' ', false), '\t', ' ', false);
    }

    public final void setPadding(float _top, float _left, float _right, float _bottom) {
        padding.set(_top, _left, _right, _bottom);
    }
}
