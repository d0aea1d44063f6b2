package socket

import okhttp3.Protocol as ProtocolType
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Configures TLS options on an [SSLSocket] and reads back the negotiated protocol.
 */
interface SocketAdapter {
    /** Returns true if this socket adapter applies to `socket`.  */
    fun isSupported(socket: SSLSocket): Boolean

    /**
     * Reports whether this adapter can negotiate protocols through ALPN.
     */
    fun supportsAlpn(): Boolean

    /** Returns the negotiated protocol, or null if none is known.  */
    fun selectProtocol(socket: SSLSocket): String?

    /**
     * Configures the socket to connect to the given hostname, and negotiate `protocols`.
     */
    @Throws(IOException::class)
    fun configureTls(
            socket: SSLSocket,
            hostname: String?,
            protocols: List<ProtocolType>
    )
}
