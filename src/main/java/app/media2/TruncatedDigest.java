/*
 * Hashes a string's UTF-8 bytes with a digest from createDigest and keeps only the requested
 * number of leading bits, right-aligned in the fewest bytes that hold them. The whole computation
 * runs under the base class lock. Each call stores the new createDigest result in the digest field
 * before using it.
 */
package app.media2;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class TruncatedDigest extends DigestBase {
    public final int digestLength;
    public MessageDigest digest;
    public final int truncateBits;

    public TruncatedDigest(int bits) {
        int length = bits >> 3;
        // Rounds the bit count up to whole bytes: 12 bits is 1 byte with a remainder of 4, so 2
        // bytes, while 16 bits gives exactly 2.
        this.digestLength = (bits & 7) > 0 ? length + 1 : length;
        this.truncateBits = bits;
    }

    public final byte[] computeTruncatedHash(String input) {
        synchronized (this.lock) {
            MessageDigest created = createDigest();
            this.digest = created;
            if (created == null) {
                // When createDigest yields null, an empty array is returned rather than throwing.
                return new byte[0];
            }
            created.reset();
            this.digest.update(input.getBytes(Charset.forName("UTF-8")));
            byte[] hash = this.digest.digest();
            int length = hash.length;
            int maxLength = this.digestLength;
            // The copy keeps at most digestLength leading bytes of the hash.
            if (length > maxLength) {
                length = maxLength;
            }
            byte[] result = new byte[length];
            System.arraycopy(hash, 0, result, 0, length);
            // Drops the low bits beyond the requested bit length and right-aligns the rest.
            if ((this.truncateBits & 7) > 0) {
                // Example with 12 bits: the kept bytes 0xAB 0xCD pack to 0xABCD, shift right by 4
                // to 0xABC, and are written back as 0x0A 0xBC.
                long packed = (long) 0;
                for (int index = 0; index < length; index++) {
                    if (index > 0) {
                        packed <<= 8;
                    }
                    packed += (long) (result[index] & 255);
                }
                long shifted = packed >>> ((8 - (this.truncateBits & 7)) & 255);
                for (int index = this.digestLength - 1; index >= 0; index--) {
                    result[index] = (byte) ((int) (shifted & ((long) 255)));
                    shifted >>>= 8;
                }
            }
            return result;
        }
    }
}
