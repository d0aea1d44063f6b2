package app.report;

/**
 * Builds reports from JSON: the JSON for a report is received by a {@link JsonReceiver}
 * (app.json.JsonResult), which keeps the sink the finished report goes to.
 */
public interface Reporter {

    /** Receives the JSON of one report. */
    interface JsonReceiver {
    }
}
