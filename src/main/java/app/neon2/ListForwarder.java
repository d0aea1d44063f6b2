/*
 * Rx consumer that sets each emitted value, cast to List, as the value of the NeonBrushState's
 * brushes holder.
 */
package app.neon2;

import java.util.List;

public final class ListForwarder implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final NeonBrushState this$0;

    public ListForwarder(NeonBrushState neonBrushState) {
        this.this$0 = neonBrushState;
    }

    @Override
    public final void accept(Object obj) {
        NeonBrushState this$0 = this.this$0;
        // An emission that is not a List fails here with ClassCastException.
        List list = (List) obj;
        this$0.getBrushes().setValue(list);
    }
}
