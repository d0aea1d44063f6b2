/*
 * Single Consumer class whose mode selects one of three result handlers, each bound to a different
 * view model passed as the owner. Mode 0 forwards an emitted sticker to the editor's
 * selected-sticker event. Mode 1 forwards a result file's absolute path to the background view
 * model's text result. Any other mode logs a failure and resets the load state to idle. Each
 * branch casts the owner to its own view model type, so owner and mode must match.
 */
package app.editor.observers2;

import app.background.BackgroundViewModel;
import app.base2.BaseViewModel;
import app.base2.SingleEventLiveData;
import app.functional.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.welrerio.WelreRioViewModel;
import events.UiEvent;

import java.io.File;

public final class EditorResultConsumer implements Consumer
{
    public final int mode;
    public final BaseViewModel owner;
    
    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                final WelreRioViewModel welreRioViewModel = (WelreRioViewModel)this.owner;
                final Throwable t = (Throwable)o;
                Intrinsics.checkNotNullParameter(welreRioViewModel, "this$0");
                // The stack trace is printed before the reset, so the failure shows in logs while
                // the UI returns to idle.
                t.printStackTrace();
                welreRioViewModel.getLoadState().setEventValue(WelreRioViewModel.LoadState.Idle.INSTANCE);
                return;
            }
            case 1: {
                final BackgroundViewModel backgroundViewModel = (BackgroundViewModel)this.owner;
                final File file = (File)o;
                Intrinsics.checkNotNullParameter(backgroundViewModel, "this$0");
                final SingleEventLiveData<String> textResult = backgroundViewModel.getTextResult();
                final String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "resultFile.absolutePath");
                textResult.setEventValue(absolutePath);
                return;
            }
            case 0: {
                final EditorViewModel editorViewModel = (EditorViewModel)this.owner;
                final UiEvent sticker = (UiEvent)o;
                Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
                final SingleEventLiveData<UiEvent> stickerEvents = editorViewModel.getSelectedStickers();
                // Fails fast on a null sticker instead of publishing null as an event.
                Intrinsics.checkNotNullExpressionValue(sticker, "it");
                stickerEvents.setEventValue(sticker);
                return;
            }
        }
    }
    
    public EditorResultConsumer(final BaseViewModel owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
