/*
 * Pairs a font name with an asset path and loads the typeface from the app's assets through the
 * shared application context. It falls back to Typeface.DEFAULT when creation returns null.
 */
package text.path;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import binding.AppContextHolder;

public final class FontSource {
    public final String assetPath;
    public final String fontName;

    public FontSource(@NonNull String fontName, @NonNull String assetPath) {
        this.fontName = fontName;
        this.assetPath = assetPath;
    }

    @NonNull
    public final Typeface loadTypeface() {
        Typeface typeface = Typeface.createFromAsset(AppContextHolder.context.getAssets(), this.assetPath);
        return typeface == null ? Typeface.DEFAULT : typeface;
    }
}
