/*
 * Orders pairs by their nullable Int only, placing null before any number.
 */
package app.scene

import events.UiEvent

internal class OrderComparator<T> : Comparator<Pair<Int?, UiEvent>> {
    override fun compare(o1: Pair<Int?, UiEvent>, o2: Pair<Int?, UiEvent>): Int {
        return compareValues(o1.first, o2.first)
    }
}
