/*
 * Static Java entry points that all route to three builders: singletonList for one element,
 * Kotlin's listOf for an array, and a copying ArrayList for the mutable forms.
 */
package app.media2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** The app's list builders (Kotlin's listOf / arrayListOf / mutableListOf as the Java callers name them). */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> listOf(T element) {
        // Gives an immutable one-element list, on which set and add throw.
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOf(T[] elements) {
        // A non-empty array gives a fixed-size list backed by that array, so later writes to the
        // array show through the list. An empty array gives Kotlin's empty list.
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOfSingle(T element) {
        // singletonList and of also come here, while listOfArray, listOfItems and toList all use
        // listOf(array).
        return listOf(element);
    }

    public static <T> List<T> singletonList(T element) {
        return listOf(element);
    }

    public static <T> List<T> of(T element) {
        return listOf(element);
    }

    public static <T> List<T> listOfArray(T[] elements) {
        return listOf(elements);
    }

    public static <T> List<T> listOfItems(T[] elements) {
        return listOf(elements);
    }

    public static <T> List<T> toList(T[] elements) {
        return listOf(elements);
    }

    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        // Copies the elements into a new ArrayList, so the result can grow and no longer follows
        // the array.
        return new ArrayList<>(ArraysKt.asList(elements));
    }

    public static <T> ArrayList<T> toMutableList(T[] elements) {
        return arrayListOf(elements);
    }

    public static void throwIndexOverflow() {
        // Throws the ArithmeticException that Kotlin's indexed iteration raises when an index
        // passes Int.MAX_VALUE.
        CollectionsKt.throwIndexOverflow();
    }
}
