/*
 * Holds one mutable JsonResult field, which is null until a caller sets it.
 */
package app.json;

/**
 * The source of a report: holds the JSON result once it is set (ReportTask reads it from here).
 */
public final class ReportSource {
    public JsonResult result;
}
