/*
 * One Observer type serves three screens, chosen by kind. Kind 1 updates a decorator list from a
 * network state, kind 2 feeds the current sticker's opacity into an opacity model, and any other
 * value applies a word background as the selected text sticker's color. The owner passed in must
 * be the fragment type that its kind expects, since each branch casts it without checking.
 */
package app.ui.observer;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.sticker.BitmapSticker;

import app.brush2.Background;

import checks.NonNullChecks;

import app.fonts.choice.ParcelableChoice;

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity.OpacityFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import ji.common.ui.StateNetworkView;

import app.decorator.DecoratorItemsFragment;

import app.sticker2.AlnoZaSticker;

import events.UiEvent;

import app.ui.fragment.BaseEditorFragment;

import opacity.OpacityModel;

import app.sticker3.TextSticker;

import timewarp.scan.video.timewarpscan.R;

public final class ProgressObserver implements Observer {
    public final int kind;
    public final Object owner;

    public ProgressObserver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        int i2;
        switch (this.kind) {
            case 1:
                DecoratorItemsFragment decoratorItemsFragment = (DecoratorItemsFragment) this.owner;
                StateNetworkView.State networkState = (StateNetworkView.State) obj;
                DecoratorItemsFragment.Companion companion = DecoratorItemsFragment.Companion;
                NonNullChecks.checkNotNullParameter(decoratorItemsFragment, "this$0");
                FrameLayout frameLayout = (FrameLayout) decoratorItemsFragment.findCachedView(R.id.buttonExpand);
                // The expand button is shown (View.VISIBLE, 0) only on SUCCESS and is otherwise
                // removed from layout (View.GONE, 8); the error view receives every state.
                if (networkState == StateNetworkView.State.SUCCESS) {
                    i2 = 0;
                } else {
                    i2 = 8;
                }
                frameLayout.setVisibility(i2);
                StateNetworkView stateNetworkView = (StateNetworkView) decoratorItemsFragment.findCachedView(R.id.errorNetworkView);
                NonNullChecks.checkNotNullExpressionValue(networkState, "type");
                stateNetworkView.setState(networkState);
                return;
            case 2:
                OpacityFragment opacityFragment = (OpacityFragment) this.owner;
                UiEvent uiEvent = (UiEvent) obj;
                OpacityFragment.Companion companion2 = OpacityFragment.Companion;
                NonNullChecks.checkNotNullParameter(opacityFragment, "this$0");
                // The seek bar maximum is the fallback value for events that are not a known
                // sticker type, including null.
                i = ((ISeekBar) opacityFragment.findView(R.id.skOpacity)).getMax();
                ParcelableChoice current = opacityFragment.getTransitionData();
                // For text stickers, the current choice decides which opacity to show. ChoiceOff
                // gives the text opacity and ChoiceOn the background opacity; any other choice is
                // reset to ChoiceOff, and the text opacity is used.
                if (uiEvent instanceof TextSticker) {
                    ParcelableChoice.ChoiceOff off = ParcelableChoice.ChoiceOff.INSTANCE;
                    if (NonNullChecks.areEqual(current, off)) {
                        i2 = ((TextSticker) uiEvent).getState().getOpacity();
                    } else if (NonNullChecks.areEqual(current, ParcelableChoice.ChoiceOn.INSTANCE)) {
                        i2 = ((TextSticker) uiEvent).getState().getStateBackground().getOpacity();
                    } else {
                        opacityFragment.setTransitionData(off);
                        i2 = ((TextSticker) uiEvent).getState().getOpacity();
                    }
                } else if (uiEvent instanceof BitmapSticker) {
                    // The other sticker kinds force their own choice value before their opacity or
                    // alpha is read.
                    opacityFragment.setTransitionData(ParcelableChoice.ChoiceAuto.INSTANCE);
                    i2 = ((BitmapSticker) uiEvent).getState().getAlpha();
                } else if (uiEvent instanceof AlnoZaSticker) {
                    opacityFragment.setTransitionData(ParcelableChoice.ChoiceDefault.INSTANCE);
                    i2 = ((AlnoZaSticker) uiEvent).getState().getOpacity();
                } else {
                    i2 = i;
                }
                OpacityModel model = opacityFragment.getModel();
                // The same number goes to the model both as a value and as text.
                model.maxValue.setValue(i2);
                model.maxText.setValue(String.valueOf(i2));
                return;
            default:
                BaseEditorFragment editorFragment = (TextColorWordFragmentEditor) this.owner;
                Background.WordBackground wordBackground = (Background.WordBackground) obj;
                int defaultStart = TextColorWordFragmentEditor.defaultStart;
                NonNullChecks.checkNotNullParameter(editorFragment, "this$0");
                // Only a selected TextSticker is changed; any other selection, or none, leaves
                // everything untouched.
                Object selected = editorFragment.getActivityViewModel().getSelectedSticker().getValue();
                TextSticker textSticker;
                if (selected instanceof TextSticker) {
                    textSticker = (TextSticker) selected;
                } else {
                    textSticker = null;
                }
                if (textSticker != null) {
                    NonNullChecks.checkNotNullExpressionValue(wordBackground, "it");
                    textSticker.setTextColor(wordBackground);
                    // After the color is set, the sticker is invalidated through the activity view
                    // model, and then the fragment refreshes.
                    editorFragment.getActivityViewModel().invalidateSticker();
                    editorFragment.refresh();
                }
                return;
        }
    }
}
