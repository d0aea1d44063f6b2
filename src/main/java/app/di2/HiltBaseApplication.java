/*
 * Application base class that owns the single AppComponentImpl through Hilt's
 * ApplicationComponentManager, which calls the supplier on first use and caches the result.
 * onCreate fetches that component, runs its Initializer hook, and only then calls the platform
 * onCreate.
 */
package app.di2;

import android.app.Application;

import androidx.annotation.CallSuper;

import appmodules.DataModule;
import appmodules.RepositoryModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import preferences.PreferenceModule;

import timewarp.scan.video.timewarpscan.App;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager {

  /**
   * Every module is created fresh here; two separate DataModule objects fill the serviceModule and
   * viewModelModule slots.
   */
  public final ApplicationComponentManager componentManager =
          new ApplicationComponentManager(new ComponentSupplier() {
              @Override
              public Object get() {
                  return new AppComponentImpl(new PreferenceModule(),
                          new ApplicationContextModule(HiltBaseApplication.this), new DataModule(),
                          new RepositoryModule(), new DataModule());
              }
      });

  @Override
  public final Object generatedComponent() {
      return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    Initializer initializer = (Initializer) componentManager.generatedComponent();
      // Throws ClassCastException unless the running application is an App.
      App app = (App) this;

    // Runs before super.onCreate, so the component already exists when any work inside the
    // platform onCreate asks for it.
    initializer.init();

    super.onCreate();
  }
}
