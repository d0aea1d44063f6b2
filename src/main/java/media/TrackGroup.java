/*
 * Declares two immutable holders: an Entry wraps one Item, and an Item carries one int index.
 * TrackGroup itself cannot be instantiated.
 */
package media;

/**
 * A group of indexed items; app.camera2.SizeComparators.INDEX_COMPARATOR orders its entries by
 * their item's index.
 */
public final class TrackGroup {
    private TrackGroup() {
    }

    /** One entry of a group, holding its item. */
    public static final class Entry {
        public final Item item;

        public Entry(Item item) {
            this.item = item;
        }
    }

    /** An item with its position in the group. */
    public static final class Item {
        public final int index;

        public Item(int index) {
            this.index = index;
        }
    }
}
