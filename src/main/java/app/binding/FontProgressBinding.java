/*
 * A thin subclass that only hands the root view to RootOnlyBinding, adding no fields or behaviour.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import binding.RootOnlyBinding;

/** Data binding of layout item_font_progress, the fonts list's loading row (FontProgressItem): it binds no values. */
public final class FontProgressBinding extends RootOnlyBinding {

    public FontProgressBinding(@NonNull View root) {
        super(root);
    }
}
