package app.base2;

import androidx.lifecycle.Observer;

/**
 * An Observer wrapper that forwards changes to the wrapped observer only once the owner's
 * flag is set; every received change sets that flag.
 */
public final class SingleEventObserver implements Observer<Object> {
    public final OneShotLiveData owner;
    public final Observer observer;

    public SingleEventObserver(OneShotLiveData owner, Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        if (this.owner.initialized.get()) {
            this.observer.onChanged(value);
        }
        this.owner.initialized.set(true);
    }
}
