package app.scene

import gp.a_2
import lo.q_2
import java.util.concurrent.Executors

class SingleThreadFactory : () -> q_2 {

    companion object {

        val instance = SingleThreadFactory()
    }

    /**
     * The thread from newSingleThreadExecutor is never shut down, so it lives for the whole
     * process.
     */
    override fun invoke(): q_2 {
        return a_2.a(
            Executors.newSingleThreadExecutor()
        )
    }
}
