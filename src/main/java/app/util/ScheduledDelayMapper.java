package app.util;

import catalog.TemplateItemMapper;

import presenter.PresenterState;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lo.n_2;
import lo.q_2;

import reflect.props.y_2;

import yo.v_2;

public final class ScheduledDelayMapper implements po.c_2 {
    public final y_2 $subscribeTime;
    public final PresenterState this$0;

    public ScheduledDelayMapper(y_2 longRef, PresenterState presenterState) {
        this.$subscribeTime = longRef;
        this.this$0 = presenterState;
    }

    @Override
    public final Object apply(Object obj) {
        y_2 $subscribeTime = this.$subscribeTime;
        long elapsed = System.currentTimeMillis() - $subscribeTime.b;
        // Enforces at least 500 ms between subscription and emission. Later values pass through at
        // once.
        if (elapsed < 500) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            q_2 scheduler = gp.a_2.b;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Math.max keeps the timer non-negative. For example, 200 ms elapsed schedules 300 ms
            // on the scheduler before mapping.
            return new yo.n_2(new v_2(Math.max(500 - elapsed, 0L), scheduler), new TemplateItemMapper(obj, 1));
        }
        return n_2.i(obj);
    }
}
