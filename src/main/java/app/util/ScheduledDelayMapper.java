/*
 * Rx function that returns a Maybe emitting the given value no sooner than 500 ms after the
 * subscribe time stored in the shared LongRef. If less time has passed, it waits the remainder on
 * the computation scheduler and then maps through TemplateItemMapper. Otherwise the value is
 * emitted right away via Maybe.just.
 */
package app.util;

import catalog.TemplateItemMapper;

import presenter.PresenterState;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;

import kotlin.jvm.internal.Ref;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ScheduledDelayMapper implements Function {
    public final Ref.LongRef $subscribeTime;
    public final PresenterState this$0;

    public ScheduledDelayMapper(Ref.LongRef longRef, PresenterState presenterState) {
        this.$subscribeTime = longRef;
        this.this$0 = presenterState;
    }

    @Override
    public final Object apply(Object obj) {
        Ref.LongRef $subscribeTime = this.$subscribeTime;
        long elapsed = System.currentTimeMillis() - $subscribeTime.element;
        if (elapsed < 500) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.computation();
            // Both arguments are non-null constants obtained just above, so these checks always
            // pass.
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Math.max keeps the delay from going negative. For example, an elapsed time of 120 ms
            // gives a 380 ms timer before the value is emitted.
            return Maybe.timer(Math.max(500 - elapsed, 0L), unit, scheduler).map(new TemplateItemMapper(obj, 1)::apply);
        }
        return Maybe.just(obj);
    }
}
