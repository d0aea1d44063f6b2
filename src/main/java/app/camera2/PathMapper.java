/*
 * An RxJava mapping step that turns a File into its absolute path string, through one shared
 * stateless instance.
 */
package app.camera2;

import java.io.File;

import io.reactivex.rxjava3.functions.Function;

/** Maps a written file to its absolute path (the font download's result). */
public final class PathMapper implements Function<File, String> {
    public static final PathMapper INSTANCE = new PathMapper();

    @Override
    public String apply(File file) {
        return file.getAbsolutePath();
    }
}
