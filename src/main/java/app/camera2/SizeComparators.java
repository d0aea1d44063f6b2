/*
 * Comparator whose ordering depends on kind. 0 compares Size objects by area, 1 compares
 * TrackGroup entries by item index, and any other kind compares Directory entries by name. Each
 * shared instance fixes one kind.
 */
package app.camera2;

import android.util.Size;

import listing.Directory;
import media.TrackGroup;

import java.util.Comparator;

public final class SizeComparators implements Comparator {

    public static final SizeComparators AREA_COMPARATOR = new SizeComparators(0);
    public static final SizeComparators INDEX_COMPARATOR = new SizeComparators(1);
    public static final SizeComparators NAME_COMPARATOR = new SizeComparators(2);
    public final int kind;

    @Override
    public final int compare(final Object o, final Object o1) {
        int val;
        switch (kind) {
            case 0: {
                // Each area is a long product, so large sizes can't overflow int, and signum
                // reduces the difference to -1, 0 or 1. Example: 1920x1080 (2073600) against
                // 1280x720 (921600) gives 1.
                val = Long.signum(
                    ((Size) o).getWidth() * (long) ((Size) o).getHeight() -
                        ((Size) o1).getWidth() * (long) ((Size) o1).getHeight());
                break;
            }
            case 1: {
                val = Integer.compare(((TrackGroup.Entry) o).item.index,
                    ((TrackGroup.Entry) o1).item.index);
                break;
            }
            default: {
                // Uses String.compareTo, so names order by UTF-16 code unit and upper case sorts
                // before lower case.
                val = ((Directory.Entry) o).getName().compareTo(
                    ((Directory.Entry) o1).getName());
                break;
            }
        }
        return val;
    }

    public SizeComparators(final int n) {
        this.kind = n;
    }
}
