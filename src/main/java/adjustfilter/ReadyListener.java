/*
 * Callback that ContextInjector invokes on the generated component.
 */
package adjustfilter;

public interface ReadyListener {

    void onReady2();
}
