/*
 * Calls a reflected static method with the app context and the config's enabled flag, then stores
 * the returned long in the signals message held by the builder.
 */
package app.media2;

import java.lang.reflect.InvocationTargetException;

public final class ReflectedLongTask extends ReflectedSignalTask {
    public final boolean enabled;

    public ReflectedLongTask(SignalContext signalContext, SignalsBuilder builder, int i) {
        super(signalContext, "", "", builder, i, 61);
        this.enabled = signalContext.config.enabled;
    }

    @Override
    public final void invokeReflectively() throws IllegalAccessException, InvocationTargetException {
        // The result is unboxed as a Long, so a null or non-Long return throws instead of storing
        // a value.
        long longValue = ((Long) method.invoke(null, signalContext.appContext, this.enabled)).longValue();
        synchronized (this.builder) {
            // The write happens under the builder's lock, after ensureMutable has run on the
            // builder.
            this.builder.ensureMutable();
            SignalsMessage.setReflectedValue((SignalsMessage) this.builder.instance, longValue);
        }
    }
}
