/*
 * Casts each received value to cf.e_2 and passes a fixed cache message to b1.k_2.h.
 */
package app.effects;

public final class CacheLogConsumer implements po.b_2 {
    public static final CacheLogConsumer INSTANCE = new CacheLogConsumer();

    @Override
    public final void accept(Object obj) {
        cf.e_2 response = (cf.e_2) obj;
        b1.k_2.h("Fetched from cache");
    }
}
