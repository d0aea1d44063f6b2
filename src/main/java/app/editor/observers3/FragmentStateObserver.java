/*
 * One Observer dispatches on kind for three fragments. It forwards a chosen feature to the editor
 * router, saves an adjustment intensity on a bare event, or shows a network state in an error
 * view.
 */
package app.editor.observers3;

import androidx.lifecycle.Observer;

import app.base2.BaseViewModelFragment;
import app.editor.feature.EditorFeatureRouter;
import app.feature.Feature;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.adjust.ElriTecAdjustFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.decorations.DecorationsFragment;
import ji.common.ui.StateNetworkView;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.R;

// Shared observer: kind selects which owner fragment handles the emitted value.
public final class FragmentStateObserver implements Observer<Object> {public final int kind;public final BaseViewModelFragment owner;@Override
        public final void onChanged(Object o){switch(this.kind){case 0:{
        // The feature goes to the router with -1 instead of an adapter position, so the router is
        // not given a list index.
        EditorFeatureFragment this$0=(EditorFeatureFragment)this.owner;Feature it=(Feature)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");EditorFeatureRouter controller=this$0.getController();controller.onFeatureSelected(it,-1);return;}case 1:{
        // The Void payload carries nothing. Each emission just saves the current intensity.
        ElriTecAdjustFragment this$0=(ElriTecAdjustFragment)this.owner;Void it=(Void)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");this$0.saveIntensity();return;}default:{
        // The emitted state is checked for null and then applied to the view with id
        // errorNetworkView.
        DecorationsFragment this$0=(DecorationsFragment)this.owner;StateNetworkView.State type=(StateNetworkView.State)o;Intrinsics.checkParameterIsNotNull(this$0,"this$0");StateNetworkView view=(StateNetworkView)this$0.findView(R.id.errorNetworkView);Intrinsics.checkNotNullExpressionValue(type,"type");view.setState(type);return;}}}public FragmentStateObserver(BaseViewModelFragment baseViewModelFragment,int kind){super();this.kind=kind;this.owner=baseViewModelFragment;}}
