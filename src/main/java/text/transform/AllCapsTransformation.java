/*
 * A TransformationMethod that displays text in uppercase, using the locale read from the context's
 * configuration at construction time. A later locale change is not picked up, and focus changes
 * are ignored.
 */
package text.transform;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Uppercase transformation on string
 */
public final class AllCapsTransformation implements TransformationMethod {

    public Locale locale;

    public AllCapsTransformation(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // A null source passes through as null instead of throwing.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {

    }
}
