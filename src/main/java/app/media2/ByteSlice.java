/*
 * Presents a window of length bytes, starting at offset, over a shared byte array, and adds offset
 * to every index. The constructor checks offset..offset+length against the array length, and
 * byteAt checks each index against length. internalByteAt and copyBytes skip checks and rely on
 * callers staying in range.
 */
package app.media2;

public final class ByteSlice extends ArrayByteSequence {
    public final int offset;
    public final int length;

    public ByteSlice(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteSequence.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int size = this.length;
        ByteSequence.checkIndex(index, size);
        return this.bytes[this.offset + index];
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void copyBytes(byte[] target, int sourceOffset, int targetOffset, int count) {
        System.arraycopy(this.bytes, this.offset + sourceOffset, target, targetOffset, count);
    }
}
