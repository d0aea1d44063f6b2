/*
 * A Gson TypeToken subclass that captures InterstitialRemoteConfig.
 */
package app.nativead

import app.adconfig.InterstitialRemoteConfig

class NativeAdHolder : com.google.gson.reflect.TypeToken<InterstitialRemoteConfig>()
