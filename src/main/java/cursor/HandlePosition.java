package cursor;

import android.graphics.PointF;

/** One end of a text selection: its character offset, its line and the handle's point under that line. */
public final class HandlePosition {
    public int offset;
    public int line;
    public final PointF point = new PointF();
}
