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
 * properties. Only saveGalleryFuc and showPremiumFuc are public.
 */
class DiViewModel(

    private val bannerType: AdsType,
    private val interstitialType: AdsType,
    private val rewardAdsType: AdsType,
    nativeAdsRequest: BannerRequest?,
    private  val nativeAdsType: BannerRequest?,
    val saveGalleryFuc: SaveGalleryFunc,
    val showPremiumFuc: ShowPremiumFunc,
    bannerId: ConfigBundle,
    private val rewardId: AdUnitConfig,
    private val interstitialId: ListConfig,
    private  val listener: AdFormat?
) : ViewModel() {

}
