/*
 * Empty marker interface annotated to require API level 21 or later.
 */
package app.gl;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface Api21Marker {
}
