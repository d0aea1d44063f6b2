/*
 * An RxJava consumer that ignores the value it receives and sets the owning DecorationViewModel's
 * network state to LOADING.
 */
package app.decoration;

import ji.common.ui.StateNetworkView;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoadingConsumer implements Consumer {

    public final DecorationViewModel owner;

    /**
     * The owner must not be null, because accept uses it without a check.
     */
    public LoadingConsumer(DecorationViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object result) {
        final DecorationViewModel owner = this.owner;
        owner.getNetworkState().setValue(StateNetworkView.State.LOADING);
    }
}
