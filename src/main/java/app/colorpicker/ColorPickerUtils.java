/*
 * Static helpers: attribute-id arrays for styled attributes, color picker geometry that keeps a
 * selector point on the palette, small array utilities, a density-scaled pixel size and a
 * suspending delay. The geometry methods work together. clampToCircle either projects a point onto
 * a circular gradient palette or hands off to findClosestColorPoint. findClosestColorPoint bisects
 * from that point toward the view center until it reaches the edge of transparent pixels. The
 * shared instance also acts as a dispatcher provider.
 */
package app.colorpicker;

import android.content.res.Resources;
import android.graphics.Point;

import com.applovin.sdk.R;
import com.skydoves.colorpickerview.ColorPickerView;

import helpers.FileUtils;

import colorpicker.GradientCircleDrawable;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;

import intrinsics.CoroutineIntrinsics;

import java.util.Arrays;

import services.ServiceFactory;
import services.ServiceLocator;

import reflect.props.NonNullChecks;

import dispatch.CoroutineDispatcher;
import dispatch.DispatcherProvider;
import dispatch.Dispatchers;

import async.CancellableContinuation;
import async.DefaultDelay;
import async.Delay;

import core.Unit;

public final class ColorPickerUtils implements DispatcherProvider {
   public static final ColorPickerUtils INSTANCE = new ColorPickerUtils();
   /**
    * Each array lists attribute ids in the order a styled-attributes lookup indexes them, so index
    * i of the lookup result matches entry i here.
    */
   public static final int[] colorAlphaAttrs = new int[]{android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha,
           timewarp.scan.video.timewarpscan.R.attr.lStar};
   public static final int[] fontProviderAttrs = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
           R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
           R.attr.fontProviderQuery, com.applovin.mediation.R.attr.fontProviderSystemFontFamily};
   public static final int[] fontAttrs = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
           android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle,
           R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
   public static final int[] gradientAttrs = new int[]{android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
           android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
           android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
           android.R.attr.endY};
   public static final int[] colorOffsetAttrs = new int[]{android.R.attr.color, android.R.attr.offset};

   // Bisects the segment until its ends are at most 3 px apart, moving toward the edge of the transparent (color 0) area.
   public static Point findClosestColorPoint(ColorPickerView view, Point startPoint, Point endPoint) { 
      // The distance is truncated to int, so ends just under 4 px apart also stop the search, and
      // the end point is returned. Example: start (0,0) and end (2,3) give sqrt(13), about 3.6,
      // which truncates to 3, so (2,3) is returned.
      if ((int)Math.sqrt((double)(Math.abs(endPoint.x - startPoint.x) * Math.abs(endPoint.x - startPoint.x) + Math.abs(endPoint.y - startPoint.y) * Math.abs(endPoint.y - startPoint.y))) <= 3) {
         return endPoint;
      }
      // Integer halving rounds toward zero. Each call halves the segment, so the recursion depth
      // grows with the log of the starting distance; for example, start (0,0) and end (10,0) first
      // test (5,0).
      Point midPoint = new Point((endPoint.x + startPoint.x) / 2, (endPoint.y + startPoint.y) / 2);
      // On a transparent midpoint the search continues in the half toward endPoint, otherwise in
      // the half toward startPoint, so endPoint stays on the non-transparent side once it has
      // moved.
      if (view.getColorFromBitmap(midPoint.x, midPoint.y) == 0) {
         startPoint = midPoint;
         return findClosestColorPoint(view, startPoint, endPoint);
      }
      endPoint = midPoint;
      return findClosestColorPoint(view, startPoint, endPoint);
   }

   // Shifts 0..4 up by one; any other value maps to 0.
   public static int mapIndex(int index) {
      switch((int)index){
      case 0:
         return 1;
      case 1:
         return 2;
      case 2:
         return 3;
      case 3:
         return 4;
      case 4:
         return 5;
      }

      return 0;
   }

   /**
    * Every slot of the new array is null. A negative capacity throws IllegalArgumentException
    * before any array is made.
    */
   public static final Object[] createNullArray(int capacity) {
        if (!(capacity >= 0)) {
           throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        else {
           return new Object[capacity];
        }
     }

   @Override
   public Object getDispatcher() {
      CoroutineDispatcher main = Dispatchers.main;
      // Asks the service locator's factory for a service factory and returns whatever that one
      // creates.
      return ((ServiceFactory) ServiceLocator.instance.factory.create()).create();
   }

   public static final int eightDpInPixels() {
        // System resources give the display density without needing a Context.
        final Resources system = Resources.getSystem();
        NonNullChecks.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        final float density = system.getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: density 2.625 gives
        // 21.0 + 0.5 = 21.5, which becomes 21, and density 1.5 gives 12.
        return (int)(density * 8.0f + 0.5f);
   }

   public static final void clearElement(Object[] array, int index) {
      NonNullChecks.checkNotNullParameter(array, "<this>");
      // An index outside the array throws ArrayIndexOutOfBoundsException.
      array[index] = null;
   }

   public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
      NonNullChecks.checkNotNullParameter(array, "<this>");

      // Clears from fromIndex inclusive to toIndex exclusive. When fromIndex >= toIndex nothing is
      // cleared, and an out-of-range index throws once the loop reaches it.
      for(int i = fromIndex; i < toIndex; ++i) {
         array[i] = null;
      }

   }

   // On a circular palette the point is pulled back onto the circle; otherwise it is searched toward the view's center.
   public static Point clampToCircle(ColorPickerView view, Point nearestPointEdge) {
      // The measured size is used only for the search path below; the circle path uses the
      // laid-out width and height.
      Point center = new Point(view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
      if (view.palette.getDrawable() != null && view.palette.getDrawable() instanceof GradientCircleDrawable) {
         final float centerX = (float)view.getWidth() * 0.5F;
         final float centerY = (float)view.getHeight() * 0.5F;
         float xf = (float)nearestPointEdge.x - centerX;
         float yf = (float)nearestPointEdge.y - centerY;
         // The radius is half the shorter side, so the circle fits inside the view.
         final float radius = Math.min(centerX, centerY);
         final double r = Math.sqrt((double)(yf * yf + xf * xf));
         // A point outside the circle is scaled along its ray from the center onto the rim, and
         // one inside is kept. Example: in a 200x100 view the center is (100,50) and the radius
         // 50, so point (200,50) gives offset (100,0), r 100, ratio 0.5 and result (150,50).
         if (r > (double)radius) {
            final double ratio = (double)radius / r;
            xf = (float)(xf * ratio);
            yf = (float)(yf * ratio);
         }
         return new Point((int)(xf + centerX), (int)(yf + centerY));
      }
      return findClosestColorPoint(view, nearestPointEdge, center);
   }

   public static final Object[] copyOfArray(Object[] array, int length) {
      NonNullChecks.checkNotNullParameter(array, "<this>");
      // A longer length pads with nulls, a shorter one truncates, and a negative length throws
      // NegativeArraySizeException.
      Object[] copy = Arrays.copyOf(array, length);
      NonNullChecks.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
      return copy;
   }

   /**
    * Suspends the calling coroutine for timeMillis. Zero or a negative value returns Unit at once
    * without suspending.
    */
   public static final Object delay(final long timeMillis, Continuation continuation) {
      if (!(timeMillis <= 0L)) {
         final CancellableContinuation cont = new CancellableContinuation<Unit>(FileUtils.intercepted(continuation), 1);
         cont.initCancellability();
         // A delay of Long.MAX_VALUE never resumes, so nothing is scheduled.
         if (timeMillis < Long.MAX_VALUE) {
            CoroutineContext context = cont.getContext();
            // If the context's interceptor itself implements Delay, it schedules the resume;
            // otherwise the default delay does.
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key.INSTANCE);
            Delay delay;
            if (element instanceof Delay) {
               delay = (Delay) element;
            } else {
               delay = null;
            }
            (delay == null ? DefaultDelay.INSTANCE : delay).scheduleResumeAfterDelay(timeMillis, cont);
         }

         // While the resume is still pending, the suspension marker is passed up so the caller
         // suspends; otherwise Unit is returned.
         Object result = cont.getResult();
         if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
         }

         return Unit.INSTANCE;
      }
      else {
         return Unit.INSTANCE;
      }
   }
}
