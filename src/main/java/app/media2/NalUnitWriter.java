/*
 * Collects the bytes of a NAL unit of one fixed type. start() enables writing only for a matching
 * type, append() copies bytes after the three-byte 0,0,1 prefix, and trim() ends the unit and
 * removes trailing bytes.
 */
package app.media2;

import java.util.Arrays;

public final class NalUnitWriter {
   public boolean discarding;
   public int length;
   public byte[] data;
   public boolean writing;
   public final int unitType;

   public final void append(byte[] source, int offset, int end) {
      if (!this.writing) {
         return;
      }

      int count = end - offset;
      byte[] current = this.data;
      int capacity = current.length;
      int start = this.length;
      end = start + count;
      if (capacity < end) {
         // Grows to twice the needed end; for example, a 131-byte buffer needing 140 grows to 280.
         byte[] grown = Arrays.copyOf(current, end + end);
         this.data = grown;
      }

      byte[] target = this.data;
      System.arraycopy(source, offset, target, start, count);
      this.length += count;
   }

   public NalUnitWriter(int unitType) {
      this.unitType = unitType;
      byte[] initial = new byte[131];
      this.data = initial;
      initial[2] = 1;
   }

   public final void reset() {
      this.writing = false;
      this.discarding = false;
   }

   public final void start(int type) {
      boolean wasWriting = this.writing;
      boolean matches = true;
      // Calling start while a unit is still being written fails this state check.
      Checks.checkState(!wasWriting);
      if (type != this.unitType) {
         matches = false;
      }

      this.writing = matches;

      if (this.writing) {
         // Length restarts at 3 so the prefix bytes set in the constructor are kept.
         this.length = 3;
         this.discarding = false;
      }

   }

   public final boolean trim(int count) {
      if (!this.writing) {
         return false;
      } else {
         this.length -= count;
         this.writing = false;
         this.discarding = true;
         return true;
      }
   }
}
