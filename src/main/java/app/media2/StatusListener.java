/*
 * Callback contract reporting completion, errors, warnings, progress, playback state and size
 * changes.
 */
package app.media2;

public interface StatusListener {
   void onComplete();
   void onError(Exception e);
   void onPlaybackState(boolean show, long position);
   void onProgress(int progress);
   void onSizeChanged(int width, int height);

   void onWarning(String message, Exception e);
}
