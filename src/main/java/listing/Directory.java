/*
 * Defines only the nested Entry type, whose single method gives an entry's name.
 */
package listing;

/**
 * A listing of named entries; app.camera2.SizeComparators.NAME_COMPARATOR orders entries by name.
 */
public interface Directory {
    /** One named entry of a listing. */
    interface Entry {
        String getName();
    }
}
