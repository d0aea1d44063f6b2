/*
 * Lets the caller branch on a written file's outcome: Success carries the File, and Error carries
 * only a message.
 */
package files

import java.io.File

/**
 * The outcome of a job that writes a file (the shape cut-out's save, which
 * app.background.frame.ResultConsumer kind 1 hands back to the editor): the file, or the message to show.
 */
sealed class FileResult {
    class Success(@JvmField val file: File) : FileResult()

    class Error(@JvmField val message: String) : FileResult()
}
