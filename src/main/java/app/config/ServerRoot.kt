/*
 * Reads the root afresh on every call, so a property set between calls takes effect at once. The
 * string resource is read only when the property is absent.
 */
package app.config

import android.content.Context
import timewarp.scan.video.timewarpscan.R

/**
 * The one setting for the content server's root (stubs/server here, on 127.0.0.1): the system
 * property "server.root" when set (tests start the stub server on a free port), else the
 * server_root string. Each old host is a path prefix under it (trending/, api/, ...).
 */
object ServerRoot {
    @JvmStatic
    fun get(context: Context): String = System.getProperty("server.root") ?: context.getString(R.string.server_root)
}
