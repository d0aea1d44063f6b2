/*
 * Runs CopyFileTask synchronously with the path as source and CacheDirs.internalDir() as target.
 * It blocks the caller until it finishes and hands back the directory File that CopyFileTask
 * returns.
 */
package app.filecopy;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.concurrent.Callable;

import checks.NonNullChecks;

import storage.CacheDirs;

public final class CopyToInternalTask implements Callable {
    public final String path;

    public CopyToInternalTask(String str) {
        this.path = str;
    }

    @Override
    public final Object call() {
        String str = this.path;
        NonNullChecks.checkNotNullParameter(str, "$path");
        File dir = CacheDirs.internalDir();
        return (File) Single.fromCallable(new CopyFileTask(str, dir)).blockingGet();
    }
}
