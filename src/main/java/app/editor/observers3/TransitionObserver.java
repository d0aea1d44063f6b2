/*
 * One Observer dispatches on kind for four fragments. Kind 0 locates a feature in the router's
 * list and selects it, or clears the selection. Kind 1 moves the decorations pager to the pack
 * named in a transition bundle. The last two kinds ignore their payload and only re-run selection
 * syncing.
 */
package app.editor.observers3;

import android.os.BaseBundle;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.base2.BaseViewModelFragment;
import app.decoration.DecorationViewModel;
import app.editor.feature.EditorFeatureRouter;
import app.editor.observers2.RefreshingFeature;
import app.feature.Feature;
import ui.items.ColorListItem;
import app.model.DecorationsPack;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.decorations.DecorationsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.color.ColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import events.UiEvent;

import timewarp.scan.video.timewarpscan.R;

// Shared observer: kind selects which owner fragment handles the emitted value.
public final class TransitionObserver implements Observer<Object> {public final int kind;public final BaseViewModelFragment owner;@Override
        public final void onChanged(Object o){switch(this.kind){case 0:{
        // The search is a linear scan using equality and keeps the first match. For list [A, B, C]
        // and feature B, the index is 1, and B is selected at position 1. A feature not in the
        // list leaves i at -1, and nothing happens. A null feature clears the adapter's selection
        // instead.
        EditorFeatureFragment this$0=(EditorFeatureFragment)this.owner;Feature feature=(Feature)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");EditorFeatureRouter controller=this$0.getController();if(feature!=null){Iterator<ColorListItem> iterator=controller.getFeatureAdapter().getItemList().iterator();int i=0;while(true){if(!iterator.hasNext()){i=-1;break;}ColorListItem item=iterator.next();if(Intrinsics.areEqual(item.getFeature(),feature))break;i++;}if(i!=-1)controller.onFeatureSelected(feature,i);}else{controller.getFeatureAdapter().clearSelection();}return;}case 1:{
        // Work happens only when the action id is decorationsFragment and the bundle holds a
        // non-null "extrasTransitionData" string. The branch returns if packs are not loaded yet.
        // Otherwise it finds the first pack whose id equals that string. The page changes only if
        // a match exists and differs from the current item, so a repeat event does not reset the
        // pager.
        DecorationsFragment this$0=(DecorationsFragment)this.owner;RefreshingFeature refreshingFeature=(RefreshingFeature)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");if(refreshingFeature.getActionId()==R.id.decorationsFragment){BaseBundle data=refreshingFeature.getData();if(data!=null){if(data.containsKey("extrasTransitionData")){String string=refreshingFeature.getData().getString("extrasTransitionData");if(string!=null){List<DecorationsPack> packs=((DecorationViewModel)this$0.getViewModel()).getPacks().getValue();if(packs==null)return;Iterator<DecorationsPack> iterator=packs.iterator();int i=0;while(true){if(!iterator.hasNext()){i=-1;break;}DecorationsPack decorationsPack=iterator.next();if(Intrinsics.areEqual(decorationsPack.getId(),string))break;i++;}if(i!=-1&&i!=((ViewPager)this$0.findView(R.id.viewPager)).getCurrentItem())((ViewPager)this$0.findView(R.id.viewPager)).setCurrentItem(i);}return;}return;}}return;}case 2:{
        // The UiEvent content is unused. Any emission makes the fragment recompute its selected
        // index.
        ColorsFragment this$0=(ColorsFragment)this.owner;UiEvent uiEvent=(UiEvent)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");this$0.updateSelectedIndex();return;}default:{
        // Each emission, whatever its payload, just triggers syncSelection.
        TextTemplateStyleFragment this$0=(TextTemplateStyleFragment)this.owner;UiEvent uiEvent=(UiEvent)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");this$0.syncSelection();return;}}}public TransitionObserver(BaseViewModelFragment baseViewModelFragment,int kind){super();this.kind=kind;this.owner=baseViewModelFragment;}}
