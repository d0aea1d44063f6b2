/*
 * List of strings used as words. It can be built from a collection or by mapping each index
 * through a function. It can also be copied in lower case, measured by total character count, and
 * joined into a given number of lines.
 */
package text.path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import strings.TextBuilder;

public final class StringList
extends ArrayList<String> {
    public StringList(Collection<String> collection) {
        super(collection);
    }

    public StringList() {
    }

    /**
     * Calls valueMapper with 0 up to size - 1, in order, and appends each result.
     */
    public StringList(int size, Function1<Integer, String> valueMapper) {
        super(size);
        int index = 0;
        while (index < size) {
            this.add((String)valueMapper.invoke(index++));
        }
    }

    /**
     * The copy holds lower-cased strings, not the original strings.
     */
    public final StringList copy() {
        return new StringList(this.size(), new LowercaseMapper(this));
    }

    public final int totalLength() {
        Iterator<String> iterator = this.iterator();
        int total = 0;
        while (iterator.hasNext()) {
            int length = iterator.next().length();
            total += length;
        }
        return total;
    }

    // Joins the words into the given number of lines, spreading the remainder over the first lines.
    public final List<String> splitIntoLines(int lineCount) {
        ArrayList<String> arrayList = new ArrayList<String>(lineCount);
        int size = this.size();
        // Example: 7 words into 3 lines gives perLine 2 and remainder 1, so the lines take 3, 2
        // and 2 words. With more lines than words, the extra lines are empty strings. A lineCount
        // of 0 throws ArithmeticException here.
        int perLine = size / lineCount;
        int remainder = size % lineCount;
        int line = 0;
        int start = 0;
        while (line < lineCount) {
            StringBuilder builder = new StringBuilder();
            int end = Math.min((line < remainder ? perLine + 1 : perLine) + start, size);
            for (int index = start; index < end; ++index) {
                // Every word after the first in a line is preceded by a single space.
                String string = index == start ? this.get(index) : TextBuilder.of(" ").append(this.get(index)).toString();
                builder.append(string);
            }
            arrayList.add(builder.toString());
            ++line;
            start = end;
        }
        return arrayList;
    }
}
