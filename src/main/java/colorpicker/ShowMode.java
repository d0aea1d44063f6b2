/*
 * Two display options, ALWAYS and LAST, with no data or behaviour of their own.
 */
package colorpicker;

public enum ShowMode {
    ALWAYS,
    LAST,
}
