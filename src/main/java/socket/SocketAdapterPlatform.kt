/*
 * Builds OkHttp's Android socket adapter from the given socket class and adds an empty companion
 * object.
 */
package socket

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter as SocketClassAdapter
import javax.net.ssl.SSLSocketFactory

class SocketAdapterPlatform(
    paramClass: Class<in SSLSocket>,
    paramType: Class<in SSLSocketFactory>,
    paramsClass: Class<*>
) : SocketClassAdapter(paramClass) {

    companion object
}
