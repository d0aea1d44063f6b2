/*
 * Copies the given path via CopyFileTask with CacheDirs.externalDir() as the target, blocking
 * until it finishes. It returns what CopyFileTask returns, which is that same directory File.
 */
package app.filecopy;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.concurrent.Callable;

import checks.NonNullChecks;

import storage.CacheDirs;

public final class CopyToExternalTask implements Callable<File> {
    public final String path;

    public CopyToExternalTask(String str) {
        this.path = str;
    }

    @Override
    public final File call() {
        String str = this.path;
        NonNullChecks.checkNotNullParameter(str, "$path");
        File dir = CacheDirs.externalDir();
        return (File) Single.fromCallable(new CopyFileTask(str, dir)).blockingGet();
    }
}
