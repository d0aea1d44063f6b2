/*
 * Stateless singleton that renders one line's words as a single space-separated string.
 */
package app.fonts;

import collections.CollectionUtils;

import functions.UnaryFunction;

import text.path.StringList;

import java.util.List;

public final class WordJoinFunction implements UnaryFunction {
    public static final WordJoinFunction INSTANCE = new WordJoinFunction();

    @Override
    public Object invoke(Object value) {
        return this.invoke((StringList) value);
    }

    public final String invoke(StringList it) {
        List<String> galanoFonts = AlignedTextLayout.galanoFonts;
        // Words are joined with one space and no prefix, suffix or per-word transform.
        return CollectionUtils.joinToString(it, " ", "", "", -1, "", (UnaryFunction) null);
    }
}
