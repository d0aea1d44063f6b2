/*
 * Consumer that publishes a received list as the SeekBarModel's tab items through setValue.
 */
package image;

import java.util.List;

import app.functional.Consumer;

import checks.NonNullChecks;

public final class ListConsumer implements Consumer {
    public final SeekBarModel owner;

    @Override
    public final void accept(Object obj) {
        SeekBarModel layerViewModel = this.owner;
        // This is an unchecked cast, so an argument that is not a List fails here before the owner
        // check runs.
        List list = (List) obj;
        NonNullChecks.checkNotNullParameter(layerViewModel, "this$0");
        layerViewModel.getTabItems().setValue(list);
    }

    public ListConsumer(SeekBarModel layerViewModel) {
        this.owner = layerViewModel;
    }
}
