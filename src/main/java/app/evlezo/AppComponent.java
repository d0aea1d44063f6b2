/*
 * Wires the application's objects by hand: each factory is wrapped with MemoizingProvider.wrap and
 * given the providers it needs, so the statements follow dependency order. Two DelegateProvider
 * placeholders, lazyFirst and lazySecond, are created empty and handed to factories built before
 * the providers they stand for exist. Their delegate fields are filled in later, which closes
 * cycles such as the audio helper depending, through other stores, on the placeholder that later
 * points at it. Only moduleContext, the two placeholders and mainProvider are kept as fields, and
 * mainProvider is assembled last.
 */
package app.evlezo;

import app.media2.AppModeFactory;
import app.media2.AudioStoreFactory;
import app.media2.CallHandlerFactory;
import app.media2.DataStoreFactory;
import app.media2.EventsFactory;
import app.media2.LifecycleFactory;
import app.media2.LocalDataStoreFactory;
import app.media2.MainFactory;
import app.media2.MediaHelper;
import app.media2.SharedStoreFactory;

public final class AppComponent {
  /**
   * Built from the module before any provider, then passed to each factory that takes the module
   * context.
   */
  public final ModuleContext moduleContext;
  /**
   * Has no delegate until callbackProvider is assigned near the end of the constructor, yet the
   * navigator, store, time, validation and presenter factories receive it before then.
   */
  public final providers.DelegateProvider lazyFirst;
  /**
   * Has no delegate until audioHelperProvider is assigned; the shared store, timer and presenter
   * factories hold this placeholder, not the audio helper provider itself.
   */
  public final providers.DelegateProvider lazySecond;
  public final providers.ValueProvider mainProvider;

  public AppComponent(AssetModule module) {
    this.moduleContext = new ModuleContext(module);
    // Comes first because the lifecycle, config and timer factories all take it.
    providers.ValueProvider contextProvider = providers.MemoizingProvider.wrap(new factory.SwitchingFactory(moduleContext,5));
    providers.ValueProvider lifecycleProvider = providers.MemoizingProvider.wrap(new LifecycleFactory(this.moduleContext, contextProvider));
    providers.ValueProvider mediaHelperProvider = providers.MemoizingProvider.wrap(MediaHelper.INSTANCE);
    providers.ValueProvider systemClockProvider = providers.MemoizingProvider.wrap(clock.SystemClockFactory.INSTANCE);
    providers.ValueProvider configProvider = providers.MemoizingProvider.wrap(new config.ConfigFactory(lifecycleProvider, contextProvider, systemClockProvider));
    providers.ValueProvider taskRunnerProvider = providers.MemoizingProvider.wrap(new TaskRunnerFactory(this.moduleContext, mediaHelperProvider, configProvider));
    providers.ValueProvider connectorProvider = providers.MemoizingProvider.wrap(new ConnectorFactory(this.moduleContext));
    this.lazyFirst = new providers.DelegateProvider();
    providers.ValueProvider schedulersProvider = providers.MemoizingProvider.wrap(SchedulersFactory.INSTANCE);
    providers.ValueProvider navigatorProvider = providers.MemoizingProvider.wrap(new NavigatorFactory(lifecycleProvider, this.lazyFirst, mediaHelperProvider, schedulersProvider));
    this.lazySecond = new providers.DelegateProvider();
    providers.DelegateProvider second = this.lazySecond;
    providers.ValueProvider romańskieProvider = providers.MemoizingProvider.wrap(new SharedStoreFactory(lifecycleProvider, this.lazyFirst, second, mediaHelperProvider, configProvider));
    providers.ValueProvider localDataStoreProvider = providers.MemoizingProvider.wrap(new LocalDataStoreFactory(lifecycleProvider));
    providers.ValueProvider dataStoreProvider = providers.MemoizingProvider.wrap(new DataStoreFactory(lifecycleProvider));
    providers.DelegateProvider first = this.lazyFirst;
    providers.ValueProvider onVctPlayerDataSourceInfoRedirectionListenerProvider = providers.MemoizingProvider.wrap(new RedirectionHandlerFactory(lifecycleProvider, first, navigatorProvider, schedulersProvider, mediaHelperProvider, systemClockProvider, configProvider));
    providers.ValueProvider audioStoreProvider = providers.MemoizingProvider.wrap(new AudioStoreFactory(lifecycleProvider, first));
    providers.ValueProvider timeProvider = providers.MemoizingProvider.wrap(new TimeFactory(lifecycleProvider, first, navigatorProvider, schedulersProvider, mediaHelperProvider));
    providers.ValueProvider validateElementProvider = providers.MemoizingProvider.wrap(new validation.ValidateElementFactory(first));
    providers.ValueProvider vctPlayerDataSourceInfoRedirectionListenerProvider = providers.MemoizingProvider.wrap(new RedirectionListenerFactory(navigatorProvider, lifecycleProvider, validateElementProvider, systemClockProvider));
    providers.ValueProvider bl7Provider = providers.MemoizingProvider.wrap(new CombinedStoreFactory(navigatorProvider, first, romańskieProvider, localDataStoreProvider, dataStoreProvider, onVctPlayerDataSourceInfoRedirectionListenerProvider, audioStoreProvider, timeProvider, vctPlayerDataSourceInfoRedirectionListenerProvider));
    providers.ValueProvider vctPlayerInstanceProvider = providers.MemoizingProvider.wrap(PlayerInstanceFactory.INSTANCE);
    providers.ValueProvider mainThreadHandlerProvider = providers.MemoizingProvider.wrap(androidx.appcompat.widget.o_2.b);
    providers.ValueProvider audioHelperProvider = providers.MemoizingProvider.wrap(new AudioHelperFactory(this.moduleContext, navigatorProvider, bl7Provider, first, mediaHelperProvider, vctPlayerInstanceProvider, schedulersProvider, mainThreadHandlerProvider, configProvider));
    // A delegate that is already set aborts construction with IllegalStateException, so a
    // placeholder that factories have captured is filled only once.
    if (second.delegate != null) {
      throw new IllegalStateException();
    }
    // Assigned only after audioHelperProvider exists, because that provider itself depends,
    // through bl7Provider and romańskieProvider, on this same placeholder.
    second.delegate = audioHelperProvider;
    // Built after the assignment above but still takes the placeholder rather than
    // audioHelperProvider directly.
    providers.ValueProvider timerProvider = providers.MemoizingProvider.wrap(new TimerFactory(connectorProvider,this.lazySecond,mediaHelperProvider,this.moduleContext,contextProvider,schedulersProvider,configProvider));
    providers.ValueProvider callbackProvider = providers.MemoizingProvider.wrap(new callbacks.CallbackFactory(this.moduleContext,taskRunnerProvider,timerProvider));
    if (first.delegate != null) {
      throw new IllegalStateException();
    }
    // callbackProvider needs timerProvider and taskRunnerProvider, so it can only be set here,
    // after every earlier factory has already captured the placeholder.
    first.delegate = callbackProvider;
    providers.ValueProvider appModeProvider = providers.MemoizingProvider.wrap(new AppModeFactory(this.moduleContext));
    providers.ValueProvider presenterProvider = providers.MemoizingProvider.wrap(new PresenterFactory(lifecycleProvider, first, second,appModeProvider, navigatorProvider, mediaHelperProvider, vctPlayerInstanceProvider, schedulersProvider, systemClockProvider, configProvider));
    providers.MemoizingProvider.wrap(new CallHandlerFactory(presenterProvider, this.moduleContext));
    providers.ValueProvider eventsProvider = providers.MemoizingProvider.wrap(new EventsFactory(this.moduleContext));
    // Built last because presenterProvider takes both placeholders, and those are filled by this
    // point.
    this.mainProvider = providers.MemoizingProvider.wrap(new MainFactory(this.moduleContext, lifecycleProvider, presenterProvider, eventsProvider));
  }
}
