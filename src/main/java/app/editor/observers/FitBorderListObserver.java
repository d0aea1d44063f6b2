/*
 * LiveData observer that replaces the FitBorderFragment adapter's items with each emitted list and
 * then scrolls to the selected border.
 */
package app.editor.observers;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border.FitBorderFragment;

import adapter2.ItemAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.items.BaseItem;

public final class FitBorderListObserver implements Observer<Object> {
    public final FitBorderFragment fragment;

    public FitBorderListObserver(FitBorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object items) {
        FitBorderFragment fitBorderFragment = fragment;
        List list = (List) items;
        int defaultIndex = FitBorderFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fitBorderFragment, "this$0");
        ItemAdapter<BaseItem> adapter = fitBorderFragment.getAdapter();
        // The not-null check throws before the adapter is touched. Items are replaced before
        // scrolling, so scrollToSelected works on the new list.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        adapter.setItems(list);
        fitBorderFragment.scrollToSelected();
    }
}
