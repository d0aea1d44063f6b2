/*
 * Delivers a loaded list to one of two view models, chosen by kind: 0 targets ElriTecViewModel
 * items, and any other value targets DecorationViewModel packs and also marks its network state as
 * SUCCESS.
 */
package app.state;

import app.base2.BaseViewModel;

import app.decoration.DecorationViewModel;

import app.functional.Consumer;

import ji.common.ui.StateNetworkView;

import java.util.List;

import checks.NonNullChecks;

import elritec.ElriTecViewModel;

public final class ListStateConsumer implements Consumer {
    public final BaseViewModel owner;
    public final int kind;

    public ListStateConsumer(BaseViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        if(kind == 0) {
            // kind must match the owner's actual class; a mismatch throws ClassCastException at
            // this cast or the one below.
            ElriTecViewModel presenterState = (ElriTecViewModel) this.owner;
            List data = (List) o;
            NonNullChecks.checkNotNullParameter(presenterState, "this$0");
            presenterState.getItems().setValue(data);
            return;
        }
        DecorationViewModel decorationViewModel = (DecorationViewModel) this.owner;
        List data2 = (List) o;
        NonNullChecks.checkNotNullParameter(decorationViewModel, "this$0");
        decorationViewModel.getPacks().setValue(data2);
        // Packs are set first, so by the time the state reads SUCCESS the new list is already in
        // place.
        StateNetworkView.State networkState = StateNetworkView.State.SUCCESS;
        decorationViewModel.getNetworkState().setValue(networkState);
    }

}
