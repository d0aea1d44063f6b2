package oo;

import ep.d_2;

import lo.f_2;

import no.b_2;

public abstract class a_2<T> extends f_2<T> {

    /**
     * g gets the consumer synchronously, and its b field is read right after g returns.
     */
    public final b_2 f() {
        d_2 consumer = new d_2();
        g(consumer);
        return consumer.b;
    }

    public abstract void g(po.b_2<? super b_2> connection);
}
