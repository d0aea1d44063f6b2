package com.albevio.piceditor.photoeffect.ui.editor

import adrequest.BannerRequest
import androidx.lifecycle.ViewModel
import app.config3.AdUnitConfig
import app.config3.ConfigBundle
import app.config3.ListConfig
import app.splash.AdFormat
import contract.AdNetworkTypeProvider as AdsType
import contract.DialogShower as ShowPremiumFunc
import contract.MediaUriProvider as SaveGalleryFunc

/**
 * nativeAdsRequest and bannerId are constructor-only parameters, so they are not kept as
 * properties. The editor reads the others (ad types, banner request, ad unit ids, interstitial format).
 */
class DiViewModel(

    val bannerType: AdsType,
    val interstitialType: AdsType,
    val rewardAdsType: AdsType,
    nativeAdsRequest: BannerRequest?,
    val nativeAdsType: BannerRequest?,
    val saveGalleryFuc: SaveGalleryFunc,
    val showPremiumFuc: ShowPremiumFunc,
    bannerId: ConfigBundle,
    val rewardId: AdUnitConfig,
    val interstitialId: ListConfig,
    val listener: AdFormat?
) : ViewModel() {

}
