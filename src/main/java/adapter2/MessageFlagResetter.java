/*
 * Handler callback that clears the owner's loading flag on every message it receives, whatever the
 * message's code. It returns true to mark each message handled.
 */
package adapter2;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class MessageFlagResetter
implements Handler.Callback {
    public final ObservingAdapter.LoadingOwner owner;

    @Override
    public final boolean handleMessage(Message message) {
        ObservingAdapter.LoadingOwner loadingOwner = this.owner;
        Intrinsics.checkNotNullParameter(loadingOwner, "this$0");
        Intrinsics.checkNotNullParameter(message, "it");
        loadingOwner.loading = false;
        return true;
    }

    public MessageFlagResetter(ObservingAdapter.LoadingOwner loadingOwner) {
        this.owner = loadingOwner;
    }
}
