/*
 * ObjectAnimator.setAutoCancel exists only from API 18, so the call is kept in a class marked
 * @RequiresApi(18).
 */
package p;

import android.animation.ObjectAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public final class a_2 {

    public static void a(@NonNull ObjectAnimator objectAnimator, boolean autoCancel) {
        objectAnimator.setAutoCancel(autoCancel);
    }
}
