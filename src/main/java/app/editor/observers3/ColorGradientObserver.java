/*
 * One Observer implementation dispatches on kind across three fragments. The owner and the emitted
 * value are cast to the types each branch expects. Kind 0 reacts to an init flag by choosing the
 * editor's second feature. Kind 1 shows a color-effect preview built from a bitmap result. Every
 * other kind refreshes the gradients list. The casts hold only when each kind is registered on the
 * matching fragment and LiveData.
 */
package app.editor.observers3;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.background.BackgroundViewModel;
import app.background.ElriTecEffect;
import app.base2.BaseViewModelFragment;
import app.editor.feature.EditorFeatureRouter;
import app.feature.AddElementFeature;
import ui.items.BaseItem;
import ui.items.ColorListItem;

import adapter2.ItemAdapter;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment;

import toast.ToastUtil;

import elritec.BitmapResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import timewarp.scan.video.timewarpscan.R;

// Shared observer: kind selects which owner fragment handles the emitted value.
public final class ColorGradientObserver implements Observer<Object> {public final int kind;public final BaseViewModelFragment owner;@Override
        public final void onChanged(Object o){switch(this.kind){case 0:{
        // The Boolean is unboxed, so a null emission throws. Work happens only when the flag is
        // false, feature data is present, and the current feature's class is not
        // AddElementFeature. The feature of adapter item 1 is then selected at position 1. If that
        // item is missing, a null feature is passed. For example, a repeat init while Add Element
        // is showing does nothing.
        EditorFeatureFragment this$0=(EditorFeatureFragment)this.owner;Boolean isFirstInit=(Boolean)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");if(!isFirstInit){FeatureData featureData=((EditorViewModel)this$0.getViewModel()).getFeatureData().getValue();if(featureData!=null&&!Intrinsics.areEqual(featureData.getClazzOfFeature(),Reflection.getOrCreateKotlinClass(AddElementFeature.class))){EditorFeatureRouter controller=this$0.getController();ColorListItem item=(ColorListItem)this$0.getAdapter().getItem(1);controller.onFeatureSelected(item!=null?item.getFeature():null,1);}}return;}case 1:{
        // A Success becomes a ColorEffect, which is wrapped in a BackgroundPreview event and
        // posted to the background events stream. This branch emits a preview event rather than
        // setting the background. A failed result shows the unknown-error toast instead.
        ElriTecColorsFragment this$0=(ElriTecColorsFragment)this.owner;BitmapResult bitmapResult=(BitmapResult)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");if(bitmapResult instanceof BitmapResult.Success){ElriTecEffect.ColorEffect colorEffect=new ElriTecEffect.ColorEffect(((BitmapResult.Success)bitmapResult).getBitmap(),((BitmapResult.Success)bitmapResult).getColor());BackgroundViewModel backgroundViewModel=this$0.backgroundViewModel();BackgroundViewModel.BackgroundEvent.BackgroundPreview showPreview=new BackgroundViewModel.BackgroundEvent.BackgroundPreview(colorEffect);backgroundViewModel.getBackgroundEvents().postValue(showPreview);}else{Context requireContext=this$0.requireContext();Intrinsics.checkNotNullExpressionValue(requireContext,"requireContext()");String string=this$0.getString(R.string.unknown_error_occurred);Intrinsics.checkNotNullExpressionValue(string,"getString(R.string.unknown_error_occurred)");ToastUtil.show(requireContext,string);}return;}default:{
        // The new gradient list replaces the adapter items first, so selectCurrentItem runs
        // against the fresh items rather than the old ones.
        GradientsFragment this$0=(GradientsFragment)this.owner;List it=(List)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");ItemAdapter<BaseItem> one=this$0.getAdapter();Intrinsics.checkNotNullExpressionValue(it,"it");one.setItems(it);this$0.selectCurrentItem();return;}}}public ColorGradientObserver(BaseViewModelFragment baseViewModelFragment,int kind){super();this.kind=kind;this.owner=baseViewModelFragment;}}
