package callbacks;

import java.util.concurrent.Callable;

import ui.JsonParser;

public final class LocalDataCallable implements Callable {
    public final LocalDataLoader owner;
    public LocalDataCallable(LocalDataLoader owner){this.owner = owner;}
@Override

public final Object call() {
        // Reads synchronously through storage, so this must run off the main thread.
        String json = this.owner.storage.read(new LocalReadCallable(this.owner));
        Object data = JsonParser.Companion.fromJson(json, this.owner.type);
        // A null parse result becomes an exception, so an empty local copy surfaces as an error
        // rather than null data.
        if (data == null) {
            throw new IllegalStateException("No data in local");
        }
        return data;
    }
}
