package app.scene

import lo.q_2
import mo.a_2

/**
 * Wraps the scheduler returned by mo.a_2.a() in the shared lazy slot.
 */
class UiFactory : () -> q_2 {

    companion object {

        val instance = UiFactory()
    }

    override fun invoke(): q_2 {
        return a_2.a()
    }
}
