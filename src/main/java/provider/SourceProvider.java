package provider;

import javax.inject.Provider;

/** A source of instances for injection (javax.inject.Provider under the name the app's providers use). */
public interface SourceProvider<T> extends Provider<T> {
}
