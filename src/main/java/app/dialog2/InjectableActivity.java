/*
 * Activity base that lazily builds a Hilt ActivityComponentManager and injects itself through
 * ActivityInjectionListener. Each constructor registers that listener, so injection happens when
 * the context is first available. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package app.dialog2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile, and paired with the lock below for double-checked creation, so racing
     * generatedComponent calls still build one manager per activity.
     */
    public volatile ActivityComponentManager componentManager = null;
    /**
     * Set by ActivityInjectionListener just before inject, so injection runs once.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    public InjectableActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }
}
