package app.editor.feature;

import androidx.navigation.t_2;

import app.functional.Function;

import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import java.io.File;

import reflect.props.NonNullChecks;

public final class StickerFileNavigator implements Function {
    public final ZoomStickerView stickerView;

    /**
     * A null file fails its check before the sticker view is used; the view must be non-null too.
     */
    @Override
    public final Object apply(Object obj) {
        ZoomStickerView stickerView = this.stickerView;
        File file = (File) obj;
        NonNullChecks.checkParameter(file, "it");
        NonNullChecks.checkExpression(stickerView, "stickerView");
        return t_2.f(stickerView).n(file);
    }

    public StickerFileNavigator(ZoomStickerView stickerView) {
        this.stickerView = stickerView;
    }
}
