/*
 * A parameterless callback that callers run with call syntax, as callback().
 */
package app.adapter.listener

interface ActionCallback {
    operator fun invoke()
}
