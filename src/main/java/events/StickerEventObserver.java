package events;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

/**
 * The toolbar's add-font request (EditorViewModel.stickerEvent) on the fonts screen (kind 1, the
 * only kind): opens the system picker for a font file, whose result the screen imports (request 111).
 */
public final class StickerEventObserver implements Observer<Object> {
    public final TextFontsFragmentEditor fragment;
    public final int kind;

    public StickerEventObserver(TextFontsFragmentEditor fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object request) {
        // A cleared event (null) opens nothing.
        if (request == null) return;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"font/ttf", "font/otf", "application/x-font-ttf", "application/x-font-otf", "application/octet-stream"});
        fragment.startActivityForResult(intent, 111);
    }
}
