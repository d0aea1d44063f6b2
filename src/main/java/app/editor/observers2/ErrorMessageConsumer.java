/*
 * Turns a failed effect application into a one-shot UI message. The effect's kind picks a string
 * resource, which is formatted with the application context and posted to the view model's UI
 * event. The throwable received is not part of the message.
 */
package app.editor.observers2;

import android.content.Context;

import java.util.Arrays;

import timewarp.scan.video.timewarpscan.R;

import binding.AppContextHolder;
import app.background2.BackgroundEffect;
import app.base2.SingleEventLiveData;
import checks.NonNullChecks;
import app.functional.Consumer;

/**
 * Reports a failure to apply a background effect as an error message matching the effect's kind.
 */
public final class ErrorMessageConsumer implements Consumer {
    public ErrorMessageConsumer(EditorViewModel viewModel, BackgroundEffect filter) {
        this.viewModel = viewModel;
        this.filter = filter;
    }

    @Override
    public final void accept(Object t) {
        EditorViewModel viewModel = this.viewModel;
        BackgroundEffect filter = this.filter;
        Throwable it = (Throwable) t;

        NonNullChecks.checkNotNullParameter(viewModel, "this$0");

        SingleEventLiveData<String> singleEventLiveData = viewModel.getUiEvent();
        // Default message, kept for a Filter, a null effect and any kind not matched below.
        int stringRes = R.string.error_apply_filter;
        if (!(filter instanceof BackgroundEffect.Filter)) {
            if (filter instanceof BackgroundEffect.Adjust) {
                stringRes = R.string.error_apply_filter_adjust;
            } else if (filter instanceof BackgroundEffect.Blur) {
                stringRes = R.string.error_apply_blur;
            }
        }
        Object[] data = new Object[0];
        Context context = AppContextHolder.context;
        // Without a stored application context no message is built; the uninitialized-context
        // error is raised instead.
        if (context == null) {
            NonNullChecks.throwUninitialized("context");
            throw null;
        }
        String string = context.getString(stringRes, Arrays.copyOf(data, 0));
        NonNullChecks.checkNotNullExpressionValue(string, "EditorApp.context.getString(stringRes, *data)");
        // Posted as a single event rather than a lasting state.
        singleEventLiveData.setEventValue(string);
    }

    public final EditorViewModel viewModel;
    public final BackgroundEffect filter;
}
