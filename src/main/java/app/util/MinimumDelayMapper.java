/*
 * Rx function that holds back a value until at least 500 ms after the subscribe time stored in the
 * shared LongRef. It always returns a Single: delayed by the remaining time if less than 500 ms
 * have passed, otherwise emitting at once.
 */
package app.util;

import catalog.TemplateItemMapper;

import app.media2.ListFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Ref;

import io.reactivex.rxjava3.functions.Function;

public final class MinimumDelayMapper implements Function {
    public final Ref.LongRef $subscribeTime;
    public final ListFactory this$0;

    public MinimumDelayMapper(Ref.LongRef longRef, ListFactory listFactory) {
        this.$subscribeTime = longRef;
        this.this$0 = listFactory;
    }

    @Override
    public final Object apply(Object obj) {
        Ref.LongRef $subscribeTime = this.$subscribeTime;
        long elapsed = System.currentTimeMillis() - $subscribeTime.element;
        // For example, with the subscribe time at 1000 and this call at 1200, elapsed is 200. The
        // timer waits 300 ms, and its tick is mapped through a TemplateItemMapper built with the
        // value.
        if (elapsed < 500) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            return Single.timer(500 - elapsed, unit).map(new TemplateItemMapper(obj, 3)::apply);
        }
        return Single.just(obj);
    }
}
