/*
 * Wraps a factory and creates the real socket adapter on first use, only for a socket the factory
 * matches. That delegate is then reused for every later socket. Protocol selection and TLS setup
 * pass through to it and do nothing while it is absent.
 */
package socket

import okhttp3.Protocol as ProtocolType
import java.io.IOException
import javax.net.ssl.SSLSocket

class LazySocketAdapter constructor(
        private val socketAdapterFactory: SocketAdapterFactory) : SocketAdapter {
    private var delegate: SocketAdapter? = null

    @Synchronized
    fun selectSocketAdapter(socket: SSLSocket): SocketAdapter? {
        // Synchronized so that concurrent first calls create only one delegate. Once it is set,
        // later sockets reuse it without being matched.
        if (delegate == null && socketAdapterFactory.matches(socket)) {
            delegate = socketAdapterFactory.create(socket)
        }

        return delegate
    }

    override fun isSupported(socket: SSLSocket): Boolean {
        return socketAdapterFactory.matches(socket)
    }

    override fun supportsAlpn(): Boolean {
        return true
    }

    override fun selectProtocol(socket: SSLSocket): String? {
        return selectSocketAdapter(socket)?.selectProtocol(socket)
    }

    @Throws(IOException::class)
    override fun configureTls(
            socket: SSLSocket,
            hostname: String?,
            protocols: List<ProtocolType>
    ) {
        selectSocketAdapter(socket)?.configureTls(socket, hostname, protocols)
    }

    interface SocketAdapterFactory {
        fun matches(socket: SSLSocket): Boolean
        fun create(socket: SSLSocket): SocketAdapter?
    }
}
