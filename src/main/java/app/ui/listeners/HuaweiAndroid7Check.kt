package app.ui.listeners

import android.os.Build


// Returns false only on Huawei devices running Android 7.0 or 7.1
object HuaweiAndroid7Check : Function0<Boolean> {

	override fun invoke(): Boolean {
		// The manufacturer and the Android 7.0 or 7.1 version must both match.
		val isHuaweiNougat = "huawei".equals(Build.MANUFACTURER, ignoreCase = true) &&
			(Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
		return isHuaweiNougat.not()
	}
}
