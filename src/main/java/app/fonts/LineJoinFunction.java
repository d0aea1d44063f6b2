/*
 * Adapter that renders all lines as one string for AlignedTextLayout's single-entry list.
 */
package app.fonts;

import collections.CollectionUtils;

import functions.UnaryFunction;

import java.util.ArrayList;

public final class LineJoinFunction implements UnaryFunction {
    public final ArrayList lines;

    @Override
    public Object invoke(Object value) {
        return this.invoke((Integer) value);
    }

    /**
     * Ignores the index and joins the lines with newlines, rendering each line with
     * WordJoinFunction.
     */
    public final String invoke(Integer it) {
        return CollectionUtils.joinToString(this.lines, "\n", "", "", -1, "...", WordJoinFunction.INSTANCE);
    }

    public LineJoinFunction(ArrayList lines) {
        this.lines = lines;
    }
}
