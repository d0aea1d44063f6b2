/*
 * Holds a report sink together with a JSON object field that the constructor leaves null.
 */
package app.json;

import org.json.JSONObject;

import app.report.ReportSink;
import app.report.Reporter;

public final class JsonResult implements Reporter.JsonReceiver {
    public final ReportSink callback;
    public JSONObject json;

    public JsonResult(ReportSink callback) {
        this.callback = callback;
    }
}
