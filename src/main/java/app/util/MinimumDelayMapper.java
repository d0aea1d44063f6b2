package app.util;

import camera.ValueMapper;

import app.media2.ListFactory;

import java.util.concurrent.TimeUnit;

import lo.r_2;

import reflect.props.y_2;

import zo.m_2;

public final class MinimumDelayMapper implements po.c_2 {
    public final y_2 $subscribeTime;
    public final ListFactory this$0;

    public MinimumDelayMapper(y_2 longRef, ListFactory listFactory) {
        this.$subscribeTime = longRef;
        this.this$0 = listFactory;
    }

    @Override
    public final Object apply(Object obj) {
        y_2 $subscribeTime = this.$subscribeTime;
        long elapsed = System.currentTimeMillis() - $subscribeTime.b;
        // Emissions earlier than 500 ms after subscribe wait out the rest. For example, 120 ms
        // elapsed gives a 380 ms delay.
        if (elapsed < 500) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            return new m_2(r_2.q(500 - elapsed), new ValueMapper(obj, 3));
        }
        return r_2.j(obj);
    }
}
