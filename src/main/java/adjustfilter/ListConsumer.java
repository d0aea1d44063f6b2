/*
 * Relays a list from an app.functional.Consumer callback into the adjust-filter view model.
 */
package adjustfilter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.functional.Consumer;

// Puts the received list into the view model's filter items.
public final class ListConsumer implements Consumer {
    public final AdjustFilterViewModel host;

    public ListConsumer(AdjustFilterViewModel host) {
        this.host = host;
    }

    @Override
    public final void accept(Object value) {
        AdjustFilterViewModel model = host;
        // A value that is not a List fails this cast before anything is stored.
        List effects = (List) value;
        Intrinsics.checkNotNullParameter(model, "this$0");
        model.getFilterItems().setValue(effects);
    }
}
