package app.media;

import android.content.Context;

import androidx.annotation.NonNull;

public final class g_2 {
    public static g_2 e;
    public a_2 a;
    public b_2 b;
    public e_2 c;
    public f_2 d;

    public g_2(@NonNull Context context, @NonNull u3.a_2 taskExecutor) {
        // Only the application context is passed on, so the singleton holds no activity.
        Context applicationContext = context.getApplicationContext();
        this.a = new a_2(applicationContext, taskExecutor);
        this.b = new b_2(applicationContext, taskExecutor);
        this.c = new e_2(applicationContext, taskExecutor);
        this.d = new f_2(applicationContext, taskExecutor);
    }

    @NonNull
    public static synchronized g_2 a(Context context, u3.a_2 taskExecutor) {
        if (e == null) {
            e = new g_2(context, taskExecutor);
        }
        return e;
    }
}
