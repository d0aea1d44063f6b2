/*
 * Reads the result's json field once, at construction, so a later reassignment of that field does
 * not reach the report.
 */
package app.report;

import org.json.JSONObject;

import app.json.JsonResult;

/**
 * A finished report: the JSON its result received (null when none was received).
 */
public final class JsonReport {
    public final JSONObject json;

    public JsonReport(JsonResult result) {
        this.json = result.json;
    }
}
