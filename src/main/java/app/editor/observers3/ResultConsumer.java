/*
 * RxJava consumer shared by four view models and chosen by kind. Each branch casts the owner and
 * the value, then posts the value to that owner's LiveData. Kind 0 posts a bitmap success as a
 * one-shot editor event. Kind 1 sets the gradient items. Kind 2 turns a file and bitmap pair into
 * an image success event that carries the file's absolute path. Any other kind sets the page
 * words.
 */
package app.editor.observers3;

import android.graphics.Bitmap;

import app.base2.BaseViewModel;
import app.base2.SingleEventLiveData;
import app.decorator.DecoratorViewModel;
import io.reactivex.rxjava3.functions.Consumer;

import background.gradients.ui.GradientViewModel;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.editor.textcolor.PageViewModel;

public final class ResultConsumer
implements Consumer<Object> {
    /**
     * Must match the owner's class, or the owner cast in accept throws ClassCastException: 0 for
     * EditorViewModel, 1 for GradientViewModel, 2 for DecoratorViewModel, and any other value for
     * PageViewModel.
     */
    public final int kind;
    public final BaseViewModel owner;

    public ResultConsumer(BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.owner = baseViewModel;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                EditorViewModel editorViewModel = (EditorViewModel) this.owner;
                EditorViewModel.BitmapResult.BitmapResultSuccess result = (EditorViewModel.BitmapResult.BitmapResultSuccess)object;
                Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
                SingleEventLiveData<EditorViewModel.BitmapResult> bitmapResult = editorViewModel.getBitmapResult();
                Intrinsics.checkNotNullExpressionValue(result, "result");
                bitmapResult.setEventValue(result);
                return;
            }
            case 1: {
                GradientViewModel gradientViewModel = (GradientViewModel) this.owner;
                List list = (List) object;
                Intrinsics.checkNotNullParameter(gradientViewModel, "this$0");
                gradientViewModel.getItems().setValue(list);
                return;
            }
            case 2: {
                DecoratorViewModel decoratorViewModel = (DecoratorViewModel) this.owner;
                Pair pair = (Pair) object;
                Intrinsics.checkNotNullParameter(decoratorViewModel, "this$0");
                // The pair's first element must be the File and its second the Bitmap. Only the
                // file's absolute path is passed on, not the File itself.
                File file = (File) pair.getFirst();
                Bitmap bitmap = (Bitmap) pair.getSecond();
                SingleEventLiveData<DecoratorViewModel.ImageResult> exportResult = decoratorViewModel.getResultEvent();
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                exportResult.setEventValue(new DecoratorViewModel.ImageResult.ImageSuccess(absolutePath, bitmap));
                return;
            }
            default: {
                PageViewModel pageViewModel = (PageViewModel) this.owner;
                List list = (List) object;
                Intrinsics.checkNotNullParameter(pageViewModel, "this$0");
                pageViewModel.getWords().setValue(list);
                return;
            }
        }
    }
}
