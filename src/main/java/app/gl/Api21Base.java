/*
 * Empty abstract base class, marked as requiring API level 21.
 */
package app.gl;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class Api21Base {
}
