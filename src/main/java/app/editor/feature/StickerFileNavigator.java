/*
 * Maps each emitted file to a Single. It runs t_2.f on the captured sticker view and, once that
 * completes, emits the same file unchanged, so the file passes through after the view step.
 */
package app.editor.feature;

import androidx.navigation.t_2;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StickerFileNavigator implements Function<Object, SingleSource<Object>> {
    public final ZoomStickerView stickerView;

    @Override
    public final SingleSource<Object> apply(Object obj) {
        ZoomStickerView stickerView = this.stickerView;
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(file, "it");
        // A null stickerView makes this check throw NullPointerException before t_2.f is called.
        Intrinsics.checkNotNullExpressionValue(stickerView, "stickerView");
        return t_2.f(stickerView).toSingleDefault(file);
    }

    public StickerFileNavigator(ZoomStickerView stickerView) {
        this.stickerView = stickerView;
    }
}
