package app.scene

import br.x_2

object HttpClients {

    /**
     * Mutable shared map with no locking; callers must handle concurrent access themselves.
     */
    val cache: MutableMap<String?, Lazy<x_2>> = LinkedHashMap()

    /**
     * The client is built once, on first access, by the shared factory.
     */
    val client: Lazy<x_2> = lazy(ClientFactory.instance)
}
