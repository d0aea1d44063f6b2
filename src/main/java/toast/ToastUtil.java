/*
 * A static helper that shows a message as a short toast. Call it from a thread with a Looper,
 * usually the main one.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/** Short toasts for the editor's error and status messages. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
