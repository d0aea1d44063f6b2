/*
 * Startup hook that HiltBaseApplication.onCreate calls on the application component before the
 * platform onCreate.
 */
package app.di2;

public interface Initializer {
    public abstract void init();
}
