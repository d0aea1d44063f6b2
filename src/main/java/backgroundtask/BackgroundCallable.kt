/*
 * Builds the fill for a background by running BackgroundProjectFactory's Single and waiting for it
 * inside call.
 */
package backgroundtask

import app.background2.BackgroundFill
import app.editor.Background
import lm.BackgroundProjectFactory
import java.util.concurrent.Callable

/**
 * The background fill for a chosen background, made as a new project's is (BackgroundProjectFactory:
 * an image is copied into the app's files). [kind] 2 is the fit screen's result (the only kind the
 * editor asks for).
 */
class BackgroundCallable(private val background: Background, private val kind: Int) : Callable<BackgroundFill> {
    /**
     * blockingGet holds the calling thread until the Single ends and rethrows its error, so the
     * thread running call waits for the whole build.
     */
    override fun call(): BackgroundFill = BackgroundProjectFactory(background).apply(true).blockingGet()
}
