package app.dialog2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.s0_2;

import app.components.ComponentManagerOwner;
import app.hilt.ViewModelFactories;

import dagger.hilt.android.internal.managers.a_2;

public abstract class InjectableActivity extends AppCompatActivity implements ComponentManagerOwner {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile a_2 componentManager = null;
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final s0_2.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one manager is created, and the lock is taken only while
        // none exists.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new a_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    /**
     * Both constructors register the listener, so injection happens before onCreate whichever one
     * is used.
     */
    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    public InjectableActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }
}
