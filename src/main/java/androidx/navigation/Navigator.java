/*
 * Abstract backend bound to one Segment subtype that creates destinations, navigates and pops its
 * back stack, with optional state hooks.
 */
package androidx.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class Navigator<D extends Segment> {
    @NonNull
    public abstract D createDestination();

    @Nullable
    public abstract Segment navigate(@NonNull Segment destination, @Nullable Bundle args, @Nullable NavOptions navOptions);

    public abstract boolean popBackStack();

    public void onRestoreState(@NonNull Bundle savedState) {
    }

    /**
     * The defaults save nothing and ignore restored bundles, so stateful subclasses should
     * override both hooks.
     */
    @Nullable
    public Bundle onSaveState() {
        return null;
    }

    /**
     * Runtime retention on types lets this name be read reflectively from a subclass.
     */
    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface NavigatorName {
        String value();
    }
}
