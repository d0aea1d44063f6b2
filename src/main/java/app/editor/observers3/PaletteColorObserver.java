package app.editor.observers3;

import androidx.lifecycle.Observer;

import app.base2.BaseViewModelFragment;
import app.brush2.Background;
import app.editor.palette.PaletteViewModel;
import app.sticker2.AlnoZaSticker;
import app.sticker3.TextSticker;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;

import app.brush3.BrushLayoutResult;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import events.UiEvent;

// Shared observer: kind selects which owner fragment handles the emitted value.
public final class PaletteColorObserver implements Observer<Object> {public final int kind;public final BaseViewModelFragment owner;@Override
        public final void onChanged(Object o){switch(this.kind){case 0:{
        // Applies the new brushes, layers and transform only when the current element is a
        // AlnoZaSticker; any other element or null ends without a refresh. The refresh runs
        // after setBrushes so the view model sees the updated sticker.
        EditorFeatureFragment this$0=(EditorFeatureFragment)this.owner;BrushLayoutResult adjustmentSettings=(BrushLayoutResult)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");Object stickerElement=this$0.getActivityViewModel().getSelectedSticker().getValue();AlnoZaSticker alnoZaSticker=stickerElement instanceof AlnoZaSticker?(AlnoZaSticker)stickerElement:null;if(alnoZaSticker==null)return;alnoZaSticker.setBrushes(adjustmentSettings.brushes,adjustmentSettings.layers,adjustmentSettings.transform);this$0.getActivityViewModel().invalidateSticker();this$0.getActivityViewModel().flushStickerState();return;}default:{
        // Only TextSticker events carry a text state; other UiEvent types are dropped without
        // touching the selected color. The sticker's background becomes the palette's selected
        // color.
        CreateColorPaletteFragment this$0=(CreateColorPaletteFragment)this.owner;UiEvent uiEvent=(UiEvent)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");if(uiEvent instanceof TextSticker){PaletteViewModel paletteViewModel=(PaletteViewModel)this$0.getViewModel();Background stateColor=((TextSticker)uiEvent).getState().getStateBackground().getBackground();Objects.requireNonNull(paletteViewModel);Intrinsics.checkParameterIsNotNull(stateColor,"stateColor");paletteViewModel.getSelectedColor().setValue(stateColor);}return;}}}public PaletteColorObserver(BaseViewModelFragment baseViewModelFragment,int kind){super();this.kind=kind;this.owner=baseViewModelFragment;}}
