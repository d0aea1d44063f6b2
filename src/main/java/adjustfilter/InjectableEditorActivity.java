/*
 * Abstract editor activity that lazily builds a Hilt ActivityComponentManager and exposes its
 * component. The constructor registers a ContextInjector, which reads generatedComponent and sets
 * the injected flag.
 */
package adjustfilter;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import app.base2.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import timewarp.scan.video.timewarpscan.R;

public abstract class InjectableEditorActivity<VM extends BaseViewModel> extends BaseActivity<VM>
        implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public InjectableEditorActivity() {
        // Every subclass is bound to the adjust-filter layout and to AdjustFilterViewModel, so VM
        // must accept that class.
        super(R.layout.activity_adjust_filter, (Class<VM>) (Class) AdjustFilterViewModel.class);
        addOnContextAvailableListener(new ContextInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set.
        // The second check under componentLock stops two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory falls back to the inherited factory for view models that Hilt
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
