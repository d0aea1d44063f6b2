/*
 * Flowable base whose f() starts a connection by calling g() with a fresh ConnectConsumer and
 * returns the Disposable that g() handed to that consumer.
 */
package oo;

import io.reactivex.rxjava3.internal.util.ConnectConsumer;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public abstract class a_2<T> extends Flowable<T> {

    public final Disposable f() {
        ConnectConsumer consumer = new ConnectConsumer();
        // The subclass's g() must pass its Disposable to the consumer before returning, or f()
        // returns whatever the consumer's field holds at that moment.
        g(consumer);
        return consumer.disposable;
    }

    public abstract void g(Consumer<? super Disposable> connection);
}
