/*
 * Supplies the balancer named "round_robin": a() builds a fresh RoundRobinBalancer around each
 * helper, e() answers with a "no service config" k_2.b_2, and c() and d() do nothing.
 */
package app.balance;

import io.grpc.g_2;
import io.grpc.h_2;
import io.grpc.k_2;

public final class RoundRobinProvider extends h_2 {
    public static final int priority;

    static {
        priority = 0;
    }

    @Override
    public final k_2.b_2 e() {
        return new k_2.b_2("no service config");
    }

    @Override
    public final g_2 a(g_2.d_2 helper) {
        return new RoundRobinBalancer(helper);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final String b() {
        return "round_robin";
    }
}
