/*
 * Stateless function and listener event, shared through two static instances. As an event it
 * reports an unexpected ExoPlaybackException wrapping ExoTimeoutException(1) with error code 1003;
 * as a function it discards its list input and returns null.
 */
package app.gl;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;

import java.util.List;

import exoutil.ListenerSet;
import functions.Function;
import player.Player;

public final class TimeoutErrorHandler implements Function, ListenerSet.Event {
    public static final TimeoutErrorHandler first = new TimeoutErrorHandler();
    public static final TimeoutErrorHandler second = new TimeoutErrorHandler();

    @Override
    public final void invoke(Object obj) {
        Player.EventListener listener = (Player.EventListener) obj;
        listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }

    @Override
    public final Object apply(Object obj) {
        // Whatever list arrives, the result is null; CombinedImageCapturer maps its combined close
        // results through this.
        List contents = (List) obj;
        return null;
    }

}
