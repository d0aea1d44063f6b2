/*
 * Empty final class, marked as requiring API level 21 or later.
 */
package app.gl;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class Api21Holder {
}
