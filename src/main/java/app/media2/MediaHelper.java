/*
 * Gathers unrelated helpers into one stateless class that implements several callback and factory
 * interfaces. Several interface methods do nothing or return fixed values. The static helpers
 * compute a centered fit rectangle for content inside a view, and the union of the sticker bounds.
 * On touch release, the handled sticker is moved to the end of the canvas list and the listener is
 * notified. The URI helpers read http and https sources through a buffered stream into a
 * content-resolver output and copy other sources to a file path; checked exceptions escape
 * unwrapped through sneakyThrow.
 */
package app.media2;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Trace;
import android.view.MotionEvent;

import checks.NonNullChecks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.Iterator;
import java.util.logging.Logger;

import streams.BufferedReadableStream;
import streams.ReadableStream;
import streams.StreamLogging;
import streams.StreamSink;
import streams.StreamTimeout;
import streams.StreamUtils;
import uris.UriStreams;
import util.CloseUtils;

public final class MediaHelper implements StreamSeeker, ExtractorConstructorSource, providers.ValueFactory, ListenerAction, stickerevent.StickerTouchHandler, values.ValueSource {
   public static final androidx.lifecycle.s_2 lifecycleCallbacks = new androidx.lifecycle.s_2();
   /**
    * MediaHelper has no fields, so these shared instances behave identically and differ only in
    * identity.
    */
   public static final MediaHelper defaultInstance = new MediaHelper();
   public static final MediaHelper noopInstance = new MediaHelper();
   public static final TimeSource timeSource = new TimeSource();
   public static final MediaHelper emptyInstance = new MediaHelper();
   public static final tokens.NamedSymbol resumeToken = new tokens.NamedSymbol("RESUME_TOKEN");
   public static final MediaHelper fallbackInstance = new MediaHelper();

   public MediaHelper() {
   }

   public MediaHelper(MediaHelper other) {
   }

   @Override
   public long getDurationUs(MediaInput input) {
      // Returns -1 for any input; the input is never read.
      return -1L;
   }

   @Override
   public Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
      // The class is looked up by name at runtime. This throws ClassNotFoundException when it is
      // absent, NoSuchMethodException without a public no-arg constructor, and ClassCastException
      // from asSubclass when it is not a ContainerExtractor.
      return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor();
   }

   public static void beginTraceSection(String sectionName) {
      // Trace sections need API 18, and both begin and end use the same guard, so on older devices
      // neither call runs and the pair stays balanced.
      if (platform.PlatformInfo.sdkInt >= 18) {
         Trace.beginSection(sectionName);
      }
   }

   public static void endTraceSection() {
      if (platform.PlatformInfo.sdkInt >= 18) {
         Trace.endSection();
      }
   }

   /**
    * The argument is cast unchecked, so an object that is not a ReleaseListener raises
    * ClassCastException.
    */
   @Override
   public void releaseResource(Object listener) {
      ((ReleaseListener)listener).onRelease();
   }

   @Override
   public Object provideFactory() {
      providers.FactoryValue value = providers.FactoryValues.instance;
      // The shared factory value is checked before it is handed out, so a caller never receives
      // null from here.
      util.NullChecks.checkNotNull(value);
      return value;
   }

   @Override
   public void seekTo(long position) {
   }

   @Override
   public Object getCurrentPosition() {
      // Read so that the registry class is initialized first.
      values.ValueRegistry registry = values.ValueRegistries.registry;
      // The current config value is cast to int and then boxed as the Object result.
      return (int)config.AppConfig.instance.current().getValue();
   }

   // Returns the rectangle of the content scaled to fit the view, centered inside it.
   public static final RectF fitRect(int viewWidth, int viewHeight, int contentWidth, int contentHeight) {
      float scaleX;
      // A zero width or height makes the product zero, so both scales become 1 and the equal-scale
      // branch returns the full view size.
      if (contentWidth * contentHeight == 0) {
         scaleX = 1.0F;
      } else {
         scaleX = (float)viewWidth / (float)contentWidth;
      }

      float scaleY;
      if (contentWidth * contentHeight == 0) {
         scaleY = 1.0F;
      } else {
         scaleY = (float)viewHeight / (float)contentHeight;
      }

      PointF size;
      // The smaller scale wins so the content fits both ways. For example, view 200x100 and
      // content 100x100 give scaleX 2 and scaleY 1, so size is 100x100, left is 50, top is 0, and
      // the result is (50,0,150,100).
      if (scaleX > scaleY) {
         size = new PointF((float)contentWidth * scaleY, (float)viewHeight);
      } else if (scaleX < scaleY) {
         size = new PointF((float)viewWidth, (float)contentHeight * scaleX);
      } else {
         size = new PointF((float)viewWidth, (float)viewHeight);
      }

      // Each offset is half the leftover space on that axis, floored at zero.
      float left = Math.max(0.0F, ((float)viewWidth - size.x) / 2.0F);
      float top = Math.max(0.0F, ((float)viewHeight - size.y) / 2.0F);
      return new RectF(left, top, size.x + left, size.y + top);
   }

   @Override
   public void onStickerDown(stickerview.StickerCanvas view, MotionEvent event) {
   }

   @Override
   public void onStickerDrag(stickerview.StickerCanvas view, MotionEvent event) {
   }

   @Override
   public void onStickerUp(stickerview.StickerCanvas view, MotionEvent event) {
      stickers.UiEvent current = view.handlingSticker;
      if (current != null) {
         // For example, with list [a,b,c] and a handled at index 0, lastIndex is 2; removing gives
         // [b,c] and add(2,a) appends, giving [b,c,a].
         int index = view.stickerList.indexOf(current);
         if (index != -1) {
            int lastIndex = view.stickerList.size() - 1;
            if (view.stickerList.size() >= index && view.stickerList.size() >= lastIndex) {
               stickers.UiEvent sticker = (stickers.UiEvent)view.stickerList.get(index);
               view.stickerList.remove(index);
               view.stickerList.add(lastIndex, sticker);
               view.invalidate();
            }
         }
      }

      // The listener is called even when no sticker was handled or nothing moved.
      if (view.getOnStickerOperationListener() != null) {
         view.getOnStickerOperationListener().onStickerReordered();
      }
   }

   public void copyFromUri(Context context, Uri sourceUri, Uri destUri) throws IOException {
      try {
         InputStream input = UriStreams.openInputStream(sourceUri, context);
         String path = destUri.getPath();
         String destPath;
         // Falls back to the full URI string when the destination has no path component.
         if (path == null) {
            destPath = destUri.toString();
         } else {
            destPath = path;
         }

         FileOutputStream output = new FileOutputStream(new File(destPath));
         if (input != null) {
            try {
               try {
                  androidx.navigation.u_2.k(input, output);
               } catch (Throwable cause) {
                  // The output is closed with the failure attached and then the failure is
                  // rethrown, so the output is closed before the input in both the error path and
                  // the normal path.
                  CloseUtils.closeFinally(output, cause);
                  throw cause;
               }

               CloseUtils.closeFinally(output, null);
            } catch (Throwable cause) {
               CloseUtils.closeFinally(input, cause);
               throw cause;
            }

            CloseUtils.closeFinally(input, null);
         }
      } catch (Throwable thrown) {
         // Checked exceptions such as IOException leave unchanged, not wrapped.
         throw sneakyThrow(thrown);
      }
   }

   public Uri createTempUri(Context context) {
      try {
         NonNullChecks.checkNotNullParameter(context, "context");
         // The fixed name makes every call return the same cache file. An existing file is kept as
         // it is and not emptied.
         File file = new File(context.getCacheDir(), "process_uri_file.tmp");
         if (!file.exists()) {
            file.createNewFile();
         }

         Uri uri = Uri.fromFile(file);
         NonNullChecks.checkNotNullValue(uri, "Uri.fromFile(this)");
         return uri;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void copyUri(Context context, Uri sourceUri, Uri destUri) {
      try {
         NonNullChecks.checkNotNullParameter(context, "context");
         NonNullChecks.checkNotNullParameter(sourceUri, "sourceUri");
         NonNullChecks.checkNotNullParameter(destUri, "destUri");
         // A missing scheme becomes empty and so takes the default local-copy branch.
         String scheme = sourceUri.getScheme();
         if (scheme == null) {
            scheme = "";
         }

         // Only http and https sources are downloaded; everything else is copied locally.
         switch (scheme) {
            case "http":
            case "https":
               break;
            case "content":
               copyFromUri(context, sourceUri, destUri);
               return;
            default:
               copyFromUri(context, sourceUri, destUri);
               return;
         }

         // If the resolver returns no stream, the sink stays null and nothing is written, but the
         // source is still closed at the end.
         OutputStream output = context.getContentResolver().openOutputStream(destUri);
         StreamSink sink;
         if (output != null) {
            Logger logger = StreamLogging.logger;
            sink = new StreamSink(output, new StreamTimeout());
         } else {
            sink = null;
         }

         InputStream input = (new URL(sourceUri.toString())).openStream();
         NonNullChecks.checkNotNullValue(input, "URL(sourceUri.toString()).openStream()");
         // The URL stream is wrapped as a source and buffered so readAll can move it into the sink
         // in one call.
         ReadableStream source = StreamUtils.buffer(StreamUtils.source(input));
         if (sink != null) {
            try {
               try {
                  ((BufferedReadableStream)source).readAll(sink);
               } catch (Throwable cause) {
                  CloseUtils.closeFinally(sink, cause);
                  throw cause;
               }

               // The sink is closed before the source, and each close gets the pending failure, if
               // any.
               CloseUtils.closeFinally(sink, null);
            } catch (Throwable cause) {
               CloseUtils.closeFinally(source, cause);
               throw cause;
            }
         }

         CloseUtils.closeFinally(source, null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public TextTemplateState createTimeline() {
      // Each call creates a new view model with the same two fixed arguments.
      return new TextTemplateViewModel(-9223372036854775807L, 0L);
   }

   // Returns the union of the bounds of all stickers, or an empty rectangle when there are none.
   public static final RectF stickerBounds(stickerview.StickerCanvas view) {
      if (view.getStickers().isEmpty()) {
         return new RectF(0.0F, 0.0F, 0.0F, 0.0F);
      } else {
         // The bounds start at the float extremes, so the first sticker's edges replace them
         // through min and max. For example, (0,0,10,10) and (5,-2,20,8) give (0,-2,20,10).
         float left = java.lang.Float.MAX_VALUE;
         float top = java.lang.Float.MAX_VALUE;
         float right = Float.MIN_VALUE;
         float bottom = Float.MIN_VALUE;
         Iterator iterator = view.getStickers().iterator();

         while (true) {
            while(iterator.hasNext()) {
               RectF bounds = ((stickers.UiEvent)iterator.next()).getBounds();
               float boundsLeft = bounds.left;
               float boundsTop = bounds.top;
               left = Math.min(left, boundsLeft);
               top = Math.min(top, boundsTop);
               right = Math.max(right, bounds.right);
               bottom = Math.max(bottom, bounds.bottom);
            }

            return new RectF(left, top, right, bottom);
         }
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable propagates. The RuntimeException
      // return type only lets callers write throw sneakyThrow(...) to end control flow.
      throw (T) thrown;
   }
}
