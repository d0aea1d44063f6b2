/*
 * Declares one non-null configuration getter for API level 21 and above.
 */
package app.gl;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface ConfigProvider<T> {
    @NonNull
    androidx.camera.core.impl.l getConfig();
}
