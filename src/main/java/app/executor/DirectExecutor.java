package app.executor;

import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

// Runs each command on the calling thread.
@RequiresApi(21)
public final class DirectExecutor implements Executor {
    /**
     * Volatile so ExecutorHolder's unlocked read sees a fully published instance.
     */
    public static volatile DirectExecutor INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }


}
