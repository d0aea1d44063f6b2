/*
 * Holds an ImageApiClient that is created lazily on first access to service.
 */
package app.di

import app.filecopy.ImageApiClient

class ServiceHolder {
    val service by lazy { ImageApiClient() }
}
