/*
 * Callback that receives progress updates as a single float value.
 */
package app.progress

interface ProgressListener {
    fun onProgress(progress: Float)
}
