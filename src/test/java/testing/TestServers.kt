package testing

import app.iap.IapClient
import com.android.billingclient.api.BillingClient
import org.junit.rules.ExternalResource
import stubserver.StubServer
import java.io.File

/** The stub content server for each test: started on a free port, the app's server root pointed at it, closed after. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    public override fun before() {
        server = StubServer.start(File("stubs/server/data"), 0)
        System.setProperty("server.root", server.baseUrl())
    }

    public override fun after() {
        server.close()
        System.clearProperty("server.root")
    }
}

/** Runs [block] with the stub content server up (as [StubServerRule], for one test's part). */
fun <T> withStubServer(block: () -> T): T {
    val rule = StubServerRule().apply { before() }
    try {
        return block()
    } finally {
        rule.after()
    }
}

/** Forgets the billing stand-in's test purchases (kept for the JVM's life) and the buy flow's waiting callback. */
fun forgetPurchases() {
    IapClient.purchaseCallback = null
    BillingClient::class.java.getDeclaredField("PURCHASES").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
}
