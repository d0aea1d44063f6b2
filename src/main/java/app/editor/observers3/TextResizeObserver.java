/*
 * One Observer dispatches on kind for three fragments. It fills the editor's feature list from
 * FeatureData, applies a gradient result as a chosen color or shows an error, or resyncs text-size
 * seek bars when a text sticker event arrives. Owner and value are cast to each branch's expected
 * types.
 */
package app.editor.observers3;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.base2.BaseViewModelFragment;
import app.brush2.Background;
import app.sticker3.TextSticker;

import adapter2.ItemAdapter;

import app.gradients.GradientsViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.resize.TextResizeFragmentEditor;

import toast.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

import events.UiEvent;

import timewarp.scan.video.timewarpscan.R;

// Shared observer: kind selects which owner fragment handles the emitted value.
public final class TextResizeObserver implements Observer<Object> {public final int kind;public final BaseViewModelFragment owner;@Override
        public final void onChanged(Object o){switch(this.kind){case 0:{
        // The items are set, then the selected position is marked, then the list scrolls to that
        // position with true as the second argument. The order ensures the selection and scroll
        // use the new list. A null FeatureData throws on the first getter.
        EditorFeatureFragment this$0=(EditorFeatureFragment)this.owner;FeatureData featureData=(FeatureData)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");ItemAdapter one=this$0.getAdapter();one.setItems(featureData.getListItems());one.select(featureData.getSelectedPosition());this$0.scrollWhenReady(featureData.getSelectedPosition(),true);return;}case 1:{
        // A Success event's path becomes a GradientImageBackground, which is passed to
        // onColorChosen. Any other event type shows the unknown-error toast.
        GradientsFragment this$0=(GradientsFragment)this.owner;GradientsViewModel.GradientsEvent gradientsEvent=(GradientsViewModel.GradientsEvent)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");if(gradientsEvent instanceof GradientsViewModel.GradientsEvent.Success)this$0.onColorChosen(new Background.GradientImageBackground(((GradientsViewModel.GradientsEvent.Success)gradientsEvent).getPath()));else{Context requireContext=this$0.requireContext();Intrinsics.checkNotNullExpressionValue(requireContext,"requireContext()");String string=this$0.getString(R.string.unknown_error_occurred);Intrinsics.checkNotNullExpressionValue(string,"getString(R.string.unknown_error_occurred)");ToastUtil.show(requireContext,string);}return;}default:{
        // Only events that are TextSticker instances resync the seek bars. Other UiEvents are
        // ignored.
        TextResizeFragmentEditor this$0=(TextResizeFragmentEditor)this.owner;UiEvent uiEvent=(UiEvent)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");if(uiEvent instanceof TextSticker)this$0.syncSeekBarsWithText();return;}}}public TextResizeObserver(BaseViewModelFragment baseViewModelFragment,int kind){super();this.kind=kind;this.owner=baseViewModelFragment;}}
