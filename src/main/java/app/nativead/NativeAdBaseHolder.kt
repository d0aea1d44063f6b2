/*
 * A Gson TypeToken subclass that captures the type Any.
 */
package app.nativead

class NativeAdBaseHolder : com.google.gson.reflect.TypeToken<Any>()
