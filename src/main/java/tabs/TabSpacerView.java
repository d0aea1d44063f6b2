/*
 * A plain View with only the context constructor and no drawing or sizing of its own.
 */
package tabs;

import android.content.Context;
import android.view.View;

public final class TabSpacerView extends View {
    public TabSpacerView(Context context) {
        super(context);
    }
}
