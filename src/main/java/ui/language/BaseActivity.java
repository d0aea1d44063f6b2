/*
 * Wires Hilt injection into an abstract base activity. It creates one ActivityComponentManager per
 * activity on first use and exposes that manager's component, and it routes ViewModel creation
 * through Hilt's activity factory. The constructor registers a ContextAvailableListener, which
 * runs injection once the activity's context becomes available.
 */
package ui.language;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Lock for the double-checked creation of componentManager; the field is volatile so that a
     * manager built on one thread is fully visible to the others.
     */
    public final Object componentLock = new Object();
    /**
     * Set by ContextAvailableListener so that injection runs at most once per instance.
     */
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so it can create injected ViewModels and still fall back
        // to the default factory for the others.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
