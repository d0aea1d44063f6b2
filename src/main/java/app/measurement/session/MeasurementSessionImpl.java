/*
 * Implements MeasurementSession by forwarding every call to one MeasurementClient. The ID, limit
 * and entry lookups call the client directly and return its answer. Calls that change state are
 * wrapped in a task object, passed to client.enqueue, and return without waiting. The four fetch
 * methods also enqueue a task, but give it a new EditorViewModel and then block on awaitString
 * with a bound: 50 for the quick fetch and 500 for the other three. Their results are marked
 * nullable.
 */
package app.measurement.session;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import measurement.ApplyBundleTask;
import measurement.ClearEntryTask;
import measurement.EditorViewModel;
import measurement.FetchPrimaryStringTask;
import measurement.FetchQuickStringTask;
import measurement.FetchSecondaryStringTask;
import measurement.FetchTertiaryStringTask;
import measurement.MeasurementClient;
import measurement.PostBundleTask;
import measurement.RegisterNameTask;
import measurement.ReleaseNameTask;

import measurementapi.MeasurementSession;

public final class MeasurementSessionImpl implements MeasurementSession {

    /**
     * The only collaborator. It is set once in the constructor, and every method here goes through
     * it.
     */
    public final MeasurementClient client;

    public MeasurementSessionImpl(MeasurementClient client) {
        this.client = client;
    }

    @Override
    public final long generateId() {
        // Runs on the caller's thread and returns the client's value unchanged. Nothing is queued.
        return this.client.generateId();
    }

    @Override
    public final void releaseName(String str) {
        MeasurementClient measurementClient = this.client;
        // Fails with NullPointerException before any task is built if the session was built with a
        // null client. This check comes before each enqueue in the class.
        Objects.requireNonNull(measurementClient);
        // Enqueued rather than run, so the release may not have happened yet when this method
        // returns. The same holds for registerName, postBundle, applyBundle and clearEntry.
        measurementClient.enqueue(new ReleaseNameTask(measurementClient, str));
    }

    @Override
    public final int getLimit(String str) {
        return this.client.getLimit(str);
    }

    @Override
    public final void registerName(String str) {
        MeasurementClient measurementClient = this.client;
        Objects.requireNonNull(measurementClient);
        measurementClient.enqueue(new RegisterNameTask(measurementClient, str));
    }

    @Override
    public final void postBundle(String str, String other, Bundle bundle) {
        MeasurementClient measurementClient = this.client;
        Objects.requireNonNull(measurementClient);
        // Every post passes true as the task's last argument. This class gives callers no way to
        // pass false.
        measurementClient.enqueue(new PostBundleTask(measurementClient, str, other, bundle, true));
    }

    @Override
    @Nullable
    public final String fetchQuickString() {
        MeasurementClient measurementClient = this.client;
        Objects.requireNonNull(measurementClient);
        // A fresh holder per call gives each fetch its own result slot. The task gets the same
        // instance that the caller then waits on.
        EditorViewModel editorViewModel = new EditorViewModel();
        measurementClient.enqueue(new FetchQuickStringTask(measurementClient, editorViewModel));
        // Waits with a bound of 50, ten times shorter than the 500 used by the primary, secondary
        // and tertiary fetches.
        return editorViewModel.awaitString(50L);
    }

    @Override
    @Nullable
    public final String fetchPrimaryString() {
        MeasurementClient measurementClient = this.client;
        Objects.requireNonNull(measurementClient);
        EditorViewModel editorViewModel = new EditorViewModel();
        measurementClient.enqueue(new FetchPrimaryStringTask(measurementClient, editorViewModel));
        // Same enqueue-then-wait pattern as the quick fetch, but with the longer bound of 500.
        return editorViewModel.awaitString(500L);
    }

    @Override
    @Nullable
    public final String fetchSecondaryString() {
        MeasurementClient measurementClient = this.client;
        Objects.requireNonNull(measurementClient);
        EditorViewModel editorViewModel = new EditorViewModel();
        measurementClient.enqueue(new FetchSecondaryStringTask(measurementClient, editorViewModel));
        return editorViewModel.awaitString(500L);
    }

    @Override
    @Nullable
    public final String fetchTertiaryString() {
        MeasurementClient measurementClient = this.client;
        Objects.requireNonNull(measurementClient);
        EditorViewModel editorViewModel = new EditorViewModel();
        measurementClient.enqueue(new FetchTertiaryStringTask(measurementClient, editorViewModel));
        return editorViewModel.awaitString(500L);
    }

    @Override
    public final List listEntries(@Nullable String str, @Nullable String other) {
        // A direct, unqueued call that returns the client's raw List. Either argument may be null,
        // as the annotations allow.
        return this.client.listEntries(str, other);
    }

    @Override
    public final Map getEntryMap(@Nullable String str, @Nullable String other, boolean flag) {
        // Also direct. The boolean flag is passed through untouched.
        return this.client.getEntryMap(str, other, flag);
    }

    @Override
    public final void applyBundle(Bundle bundle) {
        MeasurementClient measurementClient = this.client;
        Objects.requireNonNull(measurementClient);
        measurementClient.enqueue(new ApplyBundleTask(measurementClient, bundle));
    }

    @Override
    public final void clearEntry(String str, @Nullable String other, @Nullable Bundle bundle) {
        MeasurementClient measurementClient = this.client;
        Objects.requireNonNull(measurementClient);
        measurementClient.enqueue(new ClearEntryTask(measurementClient, str, other, bundle));
    }
}
