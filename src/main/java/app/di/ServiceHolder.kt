package app.di

import hm.ApiClient

class ServiceHolder {
    /**
     * The client is built on first access and then reused by this holder.
     */
    val service by lazy { ApiClient() }
}
