/*
 * Formats durations for display.
 */
package timeformat

/**
 * Formats a duration in ms as m:ss (for example 65000 as 1:05).
 */
fun formatDuration(millis: Long): String {
    // Truncates: 1999 ms gives 0:01, and an hour gives 60:00.
    val seconds = millis / 1000
    return "%d:%02d".format(seconds / 60, seconds % 60)
}
