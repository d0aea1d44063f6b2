package app.scene

import gp.a_2
import lo.q_2

/**
 * Supplies the shared a_2.b scheduler rather than creating a new one.
 */
class ComputationFactory : () -> q_2 {

    companion object {

        val instance = ComputationFactory()
    }

    override fun invoke(): q_2 {
        return a_2.b
    }
}
