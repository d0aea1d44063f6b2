/*
 * One Observer dispatches on kind for four fragments. Kind 0 turns an editor load result into a
 * background load or an error toast. Each other kind swaps a new item list into the owner's
 * adapter and then runs that fragment's own follow-up. The follow-ups are effect selection, color
 * selection sync, or scrolling to the selected color. Each follow-up runs after setItems, so it
 * sees the new items.
 */
package app.editor.observers3;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.base2.BaseViewModelFragment;
import ui.items.BaseItem;

import adapter2.ItemAdapter;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment;

import toast.ToastUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.R;

// Shared observer: kind selects which owner fragment handles the emitted value.
public final class ListUpdateObserver implements Observer<Object> {public final int kind;public final BaseViewModelFragment owner;@Override
        public final void onChanged(Object o){switch(this.kind){case 0:{
        // Only LoadStateSuccess passes its state to loadBackground, with the flag true. Any other
        // load state shows the unknown-error toast, and nothing is loaded.
        EditorFeatureFragment this$0=(EditorFeatureFragment)this.owner;EditorViewModel.LoadState loadState=(EditorViewModel.LoadState)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");if(loadState instanceof EditorViewModel.LoadState.LoadStateSuccess)this$0.getActivityViewModel().loadBackground(((EditorViewModel.LoadState.LoadStateSuccess)loadState).getState(),true);else{Context requireContext=this$0.requireContext();Intrinsics.checkNotNullExpressionValue(requireContext,"requireContext()");String string=this$0.getString(R.string.unknown_error_occurred);Intrinsics.checkNotNullExpressionValue(string,"getString(R.string.unknown_error_occurred)");ToastUtil.show(requireContext,string);}return;}case 1:{
        // The list must be non-null, or the check throws. After the items are replaced,
        // applyEffectSelection reapplies the selection on the new list.
        ElriTecFragment this$0=(ElriTecFragment)this.owner;List it=(List)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");ItemAdapter<BaseItem> one=this$0.getAdapter();Intrinsics.checkNotNullExpressionValue(it,"it");one.setItems(it);this$0.applyEffectSelection();return;}case 2:{
        // The items are replaced first, and syncSelection then matches the selection against the
        // new list.
        TextTemplateColorsFragment this$0=(TextTemplateColorsFragment)this.owner;List it=(List)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");ItemAdapter<BaseItem> one=this$0.getAdapter();Intrinsics.checkNotNullExpressionValue(it,"it");one.setItems(it);this$0.syncSelection();return;}default:{
        // Scrolling to the selected color waits until setItems has installed the new list, so the
        // target position refers to the current items.
        CreateColorPaletteFragment this$0=(CreateColorPaletteFragment)this.owner;List it=(List)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");ItemAdapter<BaseItem> one=this$0.getAdapter();Intrinsics.checkNotNullExpressionValue(it,"it");one.setItems(it);this$0.scrollToSelectedColor();return;}}}public ListUpdateObserver(BaseViewModelFragment baseViewModelFragment,int kind){super();this.kind=kind;this.owner=baseViewModelFragment;}}
