/*
 * Extension helpers on Buffer. One consumes a line of known length plus its terminator. The other
 * walks an Options trie against the buffered bytes, without consuming them, to find which option
 * matches. selectFromOptions follows segment next links from head and treats a return to head as
 * the end of input.
 */
package okio.buffer

import java.io.EOFException
import okio.buffer.Buffer
import okio.Options
import okio.Segment

val HEX_DIGITS: ByteArray = byteArrayOf(
    48,
    49,
    50,
    51,
    52,
    53,
    54,
    55,
    56,
    57,
    97,
    98,
    99,
    100,
    101,
    102
)

// Reads byteCount bytes as a line, then skips its terminator ("\r\n" or a single byte).
@Throws(EOFException::class)
fun Buffer.readUtf8LineCrLf(byteCount: Long): kotlin.String {
    val string: kotlin.String
    // A byteCount of 0 skips this branch, so the function returns an empty string and still skips
    // one byte.
    if (byteCount > 0) {
        val charAt = byteCount - 1
        // Example: byteCount 5 with byte 4 equal to 13 reads 4 bytes and skips 2, consuming 6 in
        // total; otherwise it reads 5 bytes and skips 1.
        if (this[charAt] == 13.toByte()) {
            string = readUtf8(charAt)
            skip((2).toLong())
            return string
        }
    }
    string = readUtf8(byteCount)
    skip((1).toLong())
    return string
}

fun Buffer.selectFromOptions(options: Options, canSelectTruncated: kotlin.Boolean): kotlin.Int {
    // For an empty buffer this returns -2 when truncated matches are allowed and -1 (no option)
    // otherwise.
    val head: Segment = this.head ?: return if (!canSelectTruncated) -1 else -2
    var bytes: ByteArray = head.data
    var pos: kotlin.Int = head.pos
    var limit: kotlin.Int = head.limit
    val trie: IntArray = options.trie
    var next: Segment? = head
    var triePos: kotlin.Int = 0
    var result: kotlin.Int = -1
    outer@
    while (true) {
        // Each node begins with a skip word and a result word; any result other than -1 records
        // the longest option matched so far.
        val trieSkip: kotlin.Int = trie[triePos++]
        val trieResult: kotlin.Int = trie[triePos++]
        if (trieResult != -1) {
            result = trieResult
        }
        // Input was used up at the previous step, so the loop ends and the final return decides
        // between -2 and result.
        if (next == null) {
            break@outer
        }
        var nextStep: kotlin.Int = 0
        var nextPos: kotlin.Int = 0
        if (trieSkip < 0) {
            // Scan: every byte of the run has to match in order.
            val trieLimit: kotlin.Int = triePos - trieSkip
            while (true) {
                nextPos = pos + 1
                val byte: kotlin.Int = bytes[pos].toInt() and 255
                if (byte != trie[triePos++]) {
                    return result
                }
                val scanComplete: kotlin.Boolean = triePos == trieLimit
                if (nextPos == limit) {
                    next = next!!.next!!
                    nextPos = next.pos
                    bytes = next.data
                    limit = next.limit
                    // Segments form a ring, so getting back to head means the buffer is used up;
                    // an unfinished run then stops the walk.
                    if (next === head) {
                        if (!scanComplete) {
                            break@outer
                        }
                        next = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
                pos = nextPos
            }
        } else {
            // Select: the byte has to match one of the choices.
            nextPos = pos + 1
            val byte: kotlin.Int = bytes[pos].toInt() and 255
            // Example: a trieSkip of 2 lists two choice bytes followed by two next steps; matching
            // the second choice reads the step stored two slots after it.
            val trieLimit: kotlin.Int = triePos + trieSkip
            while (true) {
                if (triePos == trieLimit) {
                    return result
                }
                if (byte == trie[triePos]) {
                    nextStep = trie[triePos + trieSkip]
                    if (nextPos == limit) {
                        next = next!!.next!!
                        nextPos = next.pos
                        bytes = next.data
                        limit = next.limit
                        if (next === head) {
                            next = null
                        }
                    }
                    break
                }
                triePos += 1
            }
        }
        // A non-negative step is the final option index; a negative one is the negated trie
        // position of the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        triePos = -nextStep
        pos = nextPos
    }
    // Reached only when the input ends partway through the trie; -2 signals that more bytes might
    // complete a longer option.
    return if (canSelectTruncated) -2 else result
}
