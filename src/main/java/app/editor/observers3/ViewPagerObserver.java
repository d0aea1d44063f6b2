/*
 * One Observer dispatches on kind for three fragments. Kind 0 forwards a back-press flag. Kind 1
 * refreshes the color options list and restores the selection matching the current color effect.
 * Every other kind rebuilds the decorations pager adapter from a new list of packs.
 */
package app.editor.observers3;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.background.ElriTecEffect;
import app.base2.BaseViewModelFragment;
import app.decoration.DecorationPagerAdapter;
import ui.items.ColorOptionItem;

import adapter2.ItemAdapter;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.decorations.DecorationsFragment;

import app.colors.ui.ColorsViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.R;

// Shared observer: kind selects which owner fragment handles the emitted value.
public final class ViewPagerObserver implements Observer<Object> {public final int kind;public final BaseViewModelFragment owner;@Override
        public final void onChanged(Object o){switch(this.kind){case 0:{
        // The Boolean must be non-null or the check throws. Only true calls handleBackPress, and
        // false is ignored.
        EditorFeatureFragment this$0=(EditorFeatureFragment)this.owner;Boolean backPress=(Boolean)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");Intrinsics.checkNotNullExpressionValue(backPress,"backPress");if(backPress)this$0.handleBackPress();return;}case 1:{
        // After setItems, the branch reads the color list from the view model's colorEvents rather
        // than the emitted list. It returns early if that list is null or the effect state is not
        // a ColorEffect. For colors with values 10 and 20 and an effect color of 20, i becomes 1
        // and selectItem(1) runs. With no match, the adapter is only redrawn.
        ElriTecColorsFragment this$0=(ElriTecColorsFragment)this.owner;List it=(List)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");ItemAdapter<ColorOptionItem> one=this$0.getAdapter();Intrinsics.checkNotNullExpressionValue(it,"it");one.setItems(it);List<ColorOptionItem> value=this$0.viewModel().getColorEvents().getValue();ElriTecEffect.ColorEffect colorEffect=null;if(value==null)return;Object backgroundEvent=this$0.viewModel().getEffectState().getValue();if(backgroundEvent instanceof ElriTecEffect.ColorEffect)colorEffect=(ElriTecEffect.ColorEffect)backgroundEvent;if(colorEffect==null)return;Iterator<ColorOptionItem> iterator=value.iterator();int i=0;while(true){if(!iterator.hasNext()){i=-1;break;}ColorOptionItem next=iterator.next();if(next.getColorData().getValue()==colorEffect.getColor())break;i++;}if(i==-1)this$0.getAdapter().notifyDataSetChanged();else this$0.selectItem(i);return;}default:{
        // Each emission builds a new DecorationPagerAdapter on the child fragment manager and
        // replaces the pager's adapter, rather than updating the existing one.
        DecorationsFragment this$0=(DecorationsFragment)this.owner;List it=(List)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");Intrinsics.checkNotNullExpressionValue(it,"it");ViewPager pager=(ViewPager)this$0.findView(R.id.viewPager);FragmentManager childFragmentManager=this$0.getChildFragmentManager();Intrinsics.checkNotNullExpressionValue(childFragmentManager,"childFragmentManager");pager.setAdapter(new DecorationPagerAdapter(childFragmentManager,it));return;}}}public ViewPagerObserver(BaseViewModelFragment baseViewModelFragment,int kind){super();this.kind=kind;this.owner=baseViewModelFragment;}}
