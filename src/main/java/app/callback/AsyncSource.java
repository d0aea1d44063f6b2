package app.callback;

import androidx.annotation.NonNull;

/**
 * Asynchronous source whose single result is delivered through a callback rather than returned.
 */
public interface AsyncSource<T> {

    /**
     * @param callback receives the result.
     */
    void load(@NonNull Callback<T> callback);

    /**
     * Receives the result of {@link #load}.
     */
    interface Callback<T> {
        void onResult(LoadResult<T> result);

    }
}
