/*
 * Holds one process-wide Context; reading it before it is assigned throws.
 */
package binding

import android.content.Context

class AppContextHolder {
    companion object {
        lateinit var context: Context
    }
}
