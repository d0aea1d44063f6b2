/*
 * One Observer class serves four different fragments. The constructor stores an owner fragment and
 * an integer kind. onChanged casts both the owner and the emitted value to the types that kind
 * expects, so pairing a kind with the wrong fragment or LiveData fails with a ClassCastException.
 * Kind 0 opens AlnoZaActivity from the editor. Kind 1 turns a bitmap result into a background
 * color effect, or shows an error toast. Kind 2 resyncs the template color selection. Every other
 * kind sets the palette pager event.
 */
package app.editor.observers3;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.BackgroundConverter;
import androidx.lifecycle.Observer;

import app.background.ElriTecEffect;
import app.background2.BackgroundFill;
import app.background2.BackgroundRotation;
import app.base2.BaseViewModelFragment;
import app.editor.Background;
import app.editor.callbacks.AlnoZaBackgroundState;
import app.model.RotationData;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;

import toast.ToastUtil;

import elritec.BitmapResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import events.UiEvent;

import timewarp.scan.video.timewarpscan.R;

// Shared observer: kind selects which owner fragment handles the emitted value.
public final class AlnoZaObserver implements Observer<Object> {public final int kind;public final BaseViewModelFragment owner;@Override
        public final void onChanged(Object o){switch(this.kind){case 0:{
        // Returns early if no background fill exists yet, so the hand-draw screen is never opened
        // without one. The edit state is stored in the static pendingState before the activity
        // starts, so AlnoZaActivity can pick it up. The result arrives under request code 117,
        // which onActivityResult must match.
        EditorFeatureFragment this$0=(EditorFeatureFragment)this.owner;List listAlnoZa=(List)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");BackgroundFill backgroundFill=this$0.getActivityViewModel().getBackgroundState().getValue();if(backgroundFill==null)return;BackgroundRotation rotation=this$0.getActivityViewModel().getRotationState().getValue();BackgroundConverter backgroundConverter=new BackgroundConverter();Background background=backgroundConverter.toBackground(backgroundFill);RotationData rotationData=backgroundConverter.toRotationData(rotation);Intrinsics.checkNotNullExpressionValue(listAlnoZa,"listAlnoZa");AlnoZaActivity.Companion.setBackgroundState(new AlnoZaBackgroundState.EditBackgroundState(background,listAlnoZa,rotationData));this$0.startActivityForResult(new Intent(this$0.requireContext(),AlnoZaActivity.class),117);return;}case 1:{
        // Only a BitmapResult.Success becomes a ColorEffect, built from the result's bitmap and
        // color and handed to postBackground. Every other result subtype shows the generic
        // unknown-error toast. requireContext throws if the fragment is no longer attached, so
        // this branch assumes the observer only fires while the owner is attached.
        ElriTecFragment this$0=(ElriTecFragment)this.owner;BitmapResult bitmapResult=(BitmapResult)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");if(bitmapResult instanceof BitmapResult.Success)this$0.backgroundViewModel().postBackground(new ElriTecEffect.ColorEffect(((BitmapResult.Success)bitmapResult).getBitmap(),((BitmapResult.Success)bitmapResult).getColor()));else{Context requireContext=this$0.requireContext();Intrinsics.checkNotNullExpressionValue(requireContext,"requireContext()");String string=this$0.getString(R.string.unknown_error_occurred);Intrinsics.checkNotNullExpressionValue(string,"getString(R.string.unknown_error_occurred)");ToastUtil.show(requireContext,string);}return;}case 2:{
        // The UiEvent payload is cast but never read. Any emission, whatever its content, just
        // makes the fragment run syncSelection again.
        TextTemplateColorsFragment this$0=(TextTemplateColorsFragment)this.owner;UiEvent uiEvent=(UiEvent)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");this$0.syncSelection();return;}default:{
        // The Void payload carries no data, so the emission itself is the signal. Each one sets
        // the pager state's event value to TRUE. A null owner would fail the parameter check here
        // and in every other branch.
        CreateColorPaletteFragment this$0=(CreateColorPaletteFragment)this.owner;Void v=(Void)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");this$0.getActivityViewModel().getPagerState().setEventValue(Boolean.TRUE);return;}}}public AlnoZaObserver(BaseViewModelFragment baseViewModelFragment,int kind){super();this.kind=kind;this.owner=baseViewModelFragment;}}
