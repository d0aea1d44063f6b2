package app.scene

import br.x_2
import cr.i_2

/**
 * Builds the shared client; both the r and s fields receive the same i_2.b() value.
 */
class ClientFactory : () -> x_2 {

    companion object {

        val instance = ClientFactory()
    }

    override fun invoke(): x_2 {
        val builder = x_2.a_2()
        builder.r = i_2.b()
        builder.s = i_2.b()
        builder.f = true
        return x_2(builder)
    }
}
