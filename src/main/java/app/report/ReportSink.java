/*
 * A one-method destination that takes each finished JsonReport.
 */
package app.report;

/**
 * Where a finished report goes (app.json.ReportTask sends it).
 */
public interface ReportSink {
    void send(JsonReport report);
}
