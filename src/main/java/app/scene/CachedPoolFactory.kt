package app.scene

import gp.a_2
import lo.q_2
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CachedPoolFactory : () -> q_2 {

    companion object {

        val instance = CachedPoolFactory()
    }

    /**
     * Despite the name, this pool also runs at most one thread, because the queue never fills and
     * core size is 0.
     */
    override fun invoke(): q_2 {
        return a_2.a(
            ThreadPoolExecutor(
                0,
                1,
                60L,
                TimeUnit.SECONDS,
                LinkedBlockingQueue()
            )
        )
    }
}
