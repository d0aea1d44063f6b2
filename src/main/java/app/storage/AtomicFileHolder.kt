/*
 * Runs each read or write block on the file while holding the holder's own lock, so no two blocks
 * ever overlap, reads included.
 */
package app.storage

import java.io.File

/**
 * Serialises the reads and writes of one cache file, so a read never sees a write half done.
 */
class AtomicFileHolder(private val file: File) {

    fun <R> read(reader: (File) -> R): R = synchronized(this) { reader(file) }

    fun <R> write(writer: (File) -> R): R = synchronized(this) { writer(file) }
}
