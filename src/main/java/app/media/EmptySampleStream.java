package app.media;

import android.graphics.RectF;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import pool.ObjectPool;

import template.TextTemplateViewModel;

import stream.SampleStream;

import effects.BitmapLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import values.ValueSupplier;

import loading.Source;

import checks.NonNullChecks;

import provider.Registries;
import provider.Registry;
import provider.ValueProvider;

import coroutines.DefaultExceptionHandler;
import coroutines.ExceptionHandler;

import tasks.Task2;

import catalog.ExpandOrBackgroundTask;

import execution.ExecutionContext;

import tuple.Pair;

public class EmptySampleStream implements SampleStream, BitmapLoader, ValueProvider {

    public static final ObjectPool sharedPool = new ObjectPool(2);

    public static final EmptySampleStream EMPTY_STREAM = new EmptySampleStream();
    public static final EmptySampleStream ARC_HELPER = new EmptySampleStream();
    public static final EmptySampleStream NOOP_STREAM = new EmptySampleStream();


    /**
     * Looks up the ExceptionHandler in the context and falls back to DefaultExceptionHandler when
     * there is none or when the handler itself throws.
     */
    public static final void handleCoroutineException(ExecutionContext context, Throwable exception) {
        try {
            // reads the handler type's static field before the lookup
            int id = ExceptionHandler.ID;
            ExceptionHandler handler = context.get(ExceptionHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerFailure) {
            // A handler failure that is not the original exception is wrapped, with the original
            // passed along with it, so both reach the default handler.
            if (exception != handlerFailure) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerFailure);
                androidx.navigation.u_2.i(runtimeException, exception);
                exception = runtimeException;
            }
            DefaultExceptionHandler.handle(context, exception);
            return;
        }
        DefaultExceptionHandler.handle(context, exception);
    }

    public static final Map pairToMap(Pair pair) {
        NonNullChecks.checkNotNullParameter(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.first, pair.second);
        NonNullChecks.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    /**
     * Positive sweeps measure from 270 degrees and negative sweeps from 90, so the sign of
     * arcSweepAngle picks which side top and bottom are built from.
     */
    public static RectF arcBounds(float arcSweepAngle, float radius, float centerX, float stroke, float minWidth, float traceLengthRight, float diameter) {
        EmptySampleStream arc =  ARC_HELPER;
        float degrees = (float) ((360.0f * radius) / (Math.abs(arcSweepAngle) * 3.141592653589793D));
        double radians = Math.toRadians((arcSweepAngle > 0.0f ? 270.0f : 90.0f) + (arcSweepAngle / 2.0f));
        float strokeTop = centerX - (stroke / 2.0f);
        float strokeBottom = centerX + (stroke / 2.0f);

        Pair chordOffsets = arcSweepAngle > 0.0f ? arc.chordOffsets(arcSweepAngle, radians, degrees + (2 * stroke)) : arc.chordOffsets(arcSweepAngle, radians, degrees);

        float offsetX = ((Number) chordOffsets.first).floatValue(); // x
        float offsetY = ((Number) chordOffsets.second).floatValue(); // y
        float spare = (radius - offsetX) - diameter;
        float left =  spare / 2;
        float right = (left + offsetX) + diameter;

        float top;
        float bottom;
        if (arcSweepAngle > 0.0f) {
            float halfTrace = traceLengthRight / 2.0f;
            top = strokeTop - halfTrace;
            if (arcSweepAngle < 180.0f) {
                bottom = ((Number) arc.chordOffsets(arcSweepAngle, radians, degrees).second).floatValue() + strokeBottom + halfTrace;
            } else {
                bottom = offsetY + top + traceLengthRight;
            }
        } else {
            float halfTrace = traceLengthRight / 2.0f;
            bottom = strokeBottom + halfTrace;
            if (arcSweepAngle < -180.0f) {
                top = (bottom - offsetY) - traceLengthRight;
            } else {
                top = strokeTop - ((Number) arc.chordOffsets(arcSweepAngle, radians, degrees - stroke).second).floatValue() - halfTrace;
            }
        }

        RectF rectF = new RectF(left, top, right, bottom);
        rectF.offset(0.0f, 0.0f);
        // A negative inset grows the rectangle. With width 10 and minWidth 16, the inset is (10 -
        // 16) / 2 = -3 per side, which gives width 16.
        if (rectF.width() < minWidth || rectF.height() < minWidth) {
            rectF.inset(
                    (rectF.width() - Math.max(minWidth, rectF.width())) / 2.0f,
                    (rectF.height() - Math.max(minWidth, rectF.height())) / 2.0f);
        }
        return rectF;
    }

    /**
     * Builds up values without allocating for a single one: null gives obj2 itself, an ArrayList
     * is appended to in place, and anything else becomes a new two-element list. An ArrayList
     * passed as a lone value is therefore treated as the list.
     */
    public static final Object addToList(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ArrayList arrayList = (ArrayList) obj;
            arrayList.add(obj2);
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList(4);
        arrayList2.add(obj);
        arrayList2.add(obj2);
        return arrayList2;
    }


    @Override
    public Object provideValue() {
        // reads the registry before the value is fetched
        Registry registry = Registries.DEFAULT;
        Object value = ValueSupplier.INSTANCE.get().value();
        return value;
    }

    @Override
    public Source loadBitmap(String fullName) {
        ExpandOrBackgroundTask expand = new ExpandOrBackgroundTask(fullName, 1);
        Task2 question = new Task2(expand);
        return question;
    }

    /**
     * radix is halfRadius² - chord²/4. Sweeps under 180 degrees in magnitude subtract its root,
     * and larger sweeps add it.
     */
    public Pair chordOffsets(float sweepAngle, double angle, float radius) {
        float halfRadius = radius / 2.0f;
        float chord = (float) (Math.cos(angle) * radius);
        // For sweeps under 180 degrees the returned x is the chord rather than the radius passed
        // in.
        if (Math.abs(sweepAngle) < 180.0f) {
            radius = (float) (Math.cos(angle) * radius);
        }
        float radix = ((halfRadius * halfRadius) - ((chord * chord) / 4.0f));
        if (sweepAngle > 0.0f) {
            if (sweepAngle < 180.0f) {
                return new Pair(chord, Float.valueOf(halfRadius - ((float) Math.sqrt(radix))));
            }
            return new Pair(radius, Float.valueOf(halfRadius + ((float) Math.sqrt(radix))));
        } else if (sweepAngle < -180.0f) {
            return new Pair(radius, Float.valueOf(halfRadius + ((float) Math.sqrt(radix))));
        } else {
            return new Pair(radius, Float.valueOf(halfRadius - ((float) Math.sqrt(radix))));
        }
    }

    /**
     * Negative sizes come back unchanged, and sizes 0 to 2 just get one added. For example, 12
     * gives 12 / 0.75 + 1 = 17, so 12 entries stay under a 0.75 load factor.
     */
    public static final int expandCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // 1 << 30: larger sizes use the maximum capacity
        if (expectedSize >= 1073741824) {
            return Integer.MAX_VALUE;
        }
        return (int) ((float) expectedSize / 0.75f + 1.0f);
    }

    /**
     * Calls iterator().next() without checking, so an empty map throws NoSuchElementException.
     * Only the first entry in the map's iteration order is kept.
     */
    public static final Map firstEntryAsMap(Map map) {
        NonNullChecks.checkNotNullParameter(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        NonNullChecks.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }


    /**
     * Reading never has to wait, because readData returns at once.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {

    }

    // always reports the end of the stream
    @Override
    public int readData(TextTemplateViewModel formatHolder, DecoderInputBuffer buffer, int flags) {
        buffer.b = 4;
        return -4;
    }

    @Override
    public int skipData(long positionUs) {
        // Skipping never advances, since no samples exist.
        return 0;
    }
}
