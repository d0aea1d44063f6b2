package app.editor.observers2;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import app.base2.BaseViewModel;

import timewarp.scan.video.timewarpscan.R;

public abstract class EditorBaseActivity<VM extends BaseViewModel> extends BaseActivity<VM>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public EditorBaseActivity() {
        super(R.layout.activity_editor, (Class<VM>) (Class) EditorViewModel.class);
        // Registered in the constructor so injection happens before the activity uses injected
        // members.
        addOnContextAvailableListener(new ContextListener(this));
    }

    // lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The names under which the editor's code looks up its views (Kotlin's former synthetic view
     * cache); each is a plain findViewById.
     */
    public final View findCachedViewById(int id) {
        return findViewById(id);
    }

    public final View findCachedView(int id) {
        return findViewById(id);
    }

    public final View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
