/*
 * Observer that forwards each brush feature item it receives to addProvider on the editor activity
 * view model. It reaches that view model through the fragment passed to the constructor.
 */
package app.editor.observers3;

import androidx.lifecycle.Observer;

import app.editor.observers2.EditorViewModel;
import app.feature.items.BrushFeatureItem;
import app.ui.fragment.BaseToolFragment;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderObserver
implements Observer<Object> {
    public final EditorFeatureFragment fragment;

    public ProviderObserver(EditorFeatureFragment editorFeatureFragment) {
        this.fragment = editorFeatureFragment;
    }

    @Override
    public final void onChanged(Object object) {
        BaseToolFragment baseToolFragment = this.fragment;
        BrushFeatureItem provider = (BrushFeatureItem) object;
        Intrinsics.checkNotNullParameter(baseToolFragment, "this$0");
        EditorViewModel viewModel = baseToolFragment.getActivityViewModel();
        // A null item fails this check, so addProvider is never called with null.
        Intrinsics.checkNotNullExpressionValue(provider, "provider");
        viewModel.addProvider(provider);
    }
}
