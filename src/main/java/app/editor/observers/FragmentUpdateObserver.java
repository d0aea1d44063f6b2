/*
 * Shared LiveData observer for two fragments, chosen by kind. With 0 it treats the owner as a
 * FitBorderFragment and scrolls to its selected border. With any other value it treats the owner
 * as a ShadowFragment and refreshes its sliders. The emitted value is cast but never read, so each
 * change acts only as a refresh signal.
 */
package app.editor.observers;

import androidx.lifecycle.Observer;

import app.base2.BaseViewModelFragment;

import app.background.FitBorder;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border.FitBorderFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment;

import kotlin.jvm.internal.Intrinsics;

import events.UiEvent;

public final class FragmentUpdateObserver implements Observer<Object> {
    public final int kind;
    public final BaseViewModelFragment owner;

    /**
     * The owner's concrete type must match kind, because onChanged casts it without checking; a
     * mismatch throws ClassCastException.
     */
    public FragmentUpdateObserver(BaseViewModelFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FitBorderFragment fitBorderFragment = (FitBorderFragment) this.owner;
                FitBorder it = (FitBorder) obj;
                int defaultIndex = FitBorderFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fitBorderFragment, "this$0");
                fitBorderFragment.scrollToSelected();
                return;
            default:
                ShadowFragment shadowFragment = (ShadowFragment) this.owner;
                UiEvent uiEvent = (UiEvent) obj;
                ShadowFragment.Companion companion = ShadowFragment.Companion;
                Intrinsics.checkNotNullParameter(shadowFragment, "this$0");
                shadowFragment.refreshSliders();
                return;
        }
    }
}
