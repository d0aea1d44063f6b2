/*
 * Maps an index to the lower-cased string at that index of the list. StringList.copy uses it to
 * build a lower-cased copy.
 */
package text.path;

import kotlin.jvm.functions.Function1;

public final class LowercaseMapper
implements Function1 {
    public final StringList list;

    @Override
    public final Object invoke(Object object) {
        Integer index = (Integer) object;
        return ((String)this.list.get(index)).toLowerCase();
    }

    public LowercaseMapper(StringList stringList) {
        this.list = stringList;
    }
}
