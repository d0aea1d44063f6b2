/*
 * Reads a FileCache's stored file through its file store and parses the JSON into the cache's
 * type. A null parse result becomes an IllegalStateException, so the surrounding stream fails
 * instead of emitting null.
 */
package callbacks;

import java.util.concurrent.Callable;

import ui.JsonParser;

public final class LocalDataCallable implements Callable {
    public final FileCache owner;
    public LocalDataCallable(FileCache owner){this.owner = owner;}
@Override

public final Object call() {
        String json = (String) this.owner.getFileStore().read(new ReadFileFunction(this.owner));
        Object data = JsonParser.INSTANCE.fromJson(json, this.owner.getType());
        if (data == null) {
            throw new IllegalStateException("No data in local");
        }
        return data;
    }
}
