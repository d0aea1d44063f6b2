/*
 * A Callable whose kind picks the source type. Kind 0 returns a ConfigHolder's config. Any other
 * kind hands the path and CacheDirs.cacheDir() to a CopyFileTask, runs it through zo.k_2 and
 * returns the result as a File.
 */
package app.effects;

import app.filecopy.CopyFileTask;
import storage.CacheDirs;

import java.io.File;
import java.util.concurrent.Callable;

public final class FileSupplier implements Callable {
	public final int kind;
	public final Object source;

	@Override
	public final Object call() {
		switch (kind) {
			case 0: {
				// Read at call time, so a value stored earlier by ConfigAssigner.run is seen.
				return ((ConfigHolder) source).config;
			}
			default: {
				String path = (String) source;
				File dir = CacheDirs.cacheDir();
				CopyFileTask task = new CopyFileTask(path, dir);
				return (File) new zo.k_2<>(task).c();
			}
		}
	}

	public FileSupplier(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}
}
