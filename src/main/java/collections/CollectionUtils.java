/*
 * Exposes Kotlin standard-library collection and string functions as static Java calls.
 * joinToString, first and isBlank delegate to CollectionsKt or StringsKt, while the size and index
 * lookups are written out here. None of the methods keeps state or changes its inputs.
 */
package collections;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** Collection and text helpers of Kotlin's standard library under the names the app's Java code calls them by. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, else {@code defaultSize} (a capacity hint for the list a map builds). */
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        // Only a Collection can report its size without being iterated, so any other Iterable gets
        // the default. A list of 3 gives 3 whatever the default is.
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        // An index that is negative or past the end gives null instead of throwing. For a list of
        // 2, indices 0 and 1 return elements and 2 returns null. A stored null element also
        // returns null, so the two cases look alike.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        // An empty list gives null here, where first() would throw.
        return list.isEmpty() ? null : list.get(0);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** Kotlin's joinToString: at most {@code limit} items (all when negative), then {@code truncated}. */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform) {
        return CollectionsKt.joinToString(items, separator, prefix, postfix, limit, truncated, transform);
    }

    /** Kotlin's first(): the list's first element; throws NoSuchElementException when the list is empty. */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
