/*
 * On each run, reads the source's current result, wraps it in a new JsonReport and sends that
 * report to the result's own sink.
 */
package app.json;

import app.report.JsonReport;
import app.report.ReportSink;

public final class ReportTask implements Runnable {
    public final ReportSource source;

    public ReportTask(ReportSource source) {
        this.source = source;
    }

    @Override
    public final void run() {
        JsonResult result = source.result;
        ReportSink callback = result.callback;
        JsonReport report = new JsonReport(result);
        callback.send(report);
    }
}
