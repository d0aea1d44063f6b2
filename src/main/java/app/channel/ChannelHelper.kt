package app.channel

import ir.t_2
import la.za_2
import qa.d1_2
import wq.n_2
import java.util.concurrent.CancellationException

object ChannelHelper : t_2, d1_2 {
    @JvmStatic
    fun stateName(state: Int) =
        when (state) {
            1 -> "SINGLE"
            2 -> "MULTI"
            else -> "IDLE"
        }

    override fun E_3() = za_2.c.E().e0()

    /**
     * Cancels the channel after its consumer failed, keeping a [CancellationException] cause as is
     * and wrapping any other cause.
     */
    @JvmStatic
    fun cancelConsumer(channel: n_2<*>, e: Throwable?) {
        // A null cause stays null, so the channel is cancelled without an exception.
        val exception = e?.let { consumerException ->
            (consumerException as? CancellationException) ?:
            CancellationException("Channel was consumed, consumer had failed").apply {
                initCause(consumerException)
            }
        }

        channel.a(exception)
    }
}
