/*
 * Single-method listener called with no arguments on an ad click.
 */
package app.splash

interface AdClickListener {
    fun onAdClicked()
}
