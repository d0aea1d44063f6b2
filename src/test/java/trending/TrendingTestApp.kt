package trending

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.config.ServerRoot
import app.dialog2.ScopedFragment
import app.iap.IapClient
import app.iap.IapHelper
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import app.storage2.FileStorage
import app.trending.TrendingRepository
import binding.AppContextHolder
import com.google.gson.Gson
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.SharePref
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.trending.TrendingViewModel
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingViewModel
import video.source.VideoApi

/**
 * Test application standing in for the app's Hilt graph until App lands in this tree: one proxy
 * answers every component, builder and entry point, and makes the trending view models with the
 * real repository (Retrofit on the server root, as the graph builds it).
 */
class TrendingTestApp : Application(), GeneratedComponentManager<Any> {

    val sharePref by lazy { SharePref(this, "AppSharePref") }

    private val repository by lazy {
        val api = Retrofit.Builder().client(OkHttpClient.Builder().build())
            .baseUrl(ServerRoot.get(this) + "trending/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build().create(VideoApi::class.java)
        TrendingRepository(this, api, sharePref, FileStorage(this))
    }

    private val viewModels: Map<String, Provider<ViewModel>> by lazy {
        mapOf(
            TrendingViewModel::class.java.name to Provider { TrendingViewModel(repository) },
            DetailTrendingViewModel::class.java.name to Provider { DetailTrendingViewModel(repository, sharePref) },
        )
    }

    private val component: Any by lazy { proxy(
        "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint",
        "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedLifecycleEntryPoint",
        "dagger.hilt.android.internal.managers.ActivityComponentManager\$ActivityComponentBuilderEntryPoint",
        "dagger.hilt.android.internal.managers.FragmentComponentManager\$FragmentComponentBuilderEntryPoint",
        "dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories\$ActivityEntryPoint",
        "dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories\$FragmentEntryPoint",
        "dagger.hilt.android.internal.lifecycle.HiltViewModelFactory\$ViewModelFactoriesEntryPoint",
        "dagger.hilt.android.components.ActivityRetainedComponent",
        "dagger.hilt.android.components.ActivityComponent",
        "dagger.hilt.android.components.FragmentComponent",
        "dagger.hilt.android.components.ViewModelComponent",
        "app.dialog2.ActivityEntryPoint",
        "app.dialog2.FragmentEntryPoint",
        "dagger.hilt.android.flags.FragmentGetContextFix\$FragmentGetContextFixEntryPoint",
    ) }
    private val builders = mapOf(
        "retainedComponentBuilder" to "ActivityRetainedComponentBuilder",
        "activityComponentBuilder" to "ActivityComponentBuilder",
        "fragmentComponentBuilder" to "FragmentComponentBuilder",
        "viewModelComponentBuilder" to "ViewModelComponentBuilder",
    ).mapValues { lazy { proxy("dagger.hilt.android.internal.builders." + it.value) } }

    private fun proxy(vararg names: String): Any =
        Proxy.newProxyInstance(javaClass.classLoader, (names.toList() + "dagger.hilt.internal.GeneratedComponent").map { Class.forName(it) }.toTypedArray()) { proxy, method, args ->
            when (method.name) {
                "inject" -> null
                "build" -> component
                in builders -> builders.getValue(method.name).value
                "getHiltInternalFactoryFactory" -> DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    this, viewModels.keys, builders.getValue("viewModelComponentBuilder").value as ViewModelComponentBuilder
                )
                "getActivityRetainedLifecycle" -> ActivityRetainedComponentManager_Lifecycle_Factory.newInstance()
                "getHiltViewModelMap" -> viewModels
                "getDisableFragmentGetContextFix" -> emptySet<Boolean>()
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> "TrendingTestComponent"
                else -> proxy // a builder's activity/fragment/savedStateHandle
            }
        }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        // what App.onCreate does for the purchase state (unpaid here)
        PurchaseManager.iapHelper = IapHelper(this)
        IapClient.init(this, PremiumProducts.premiumProductIds, PurchaseManager.purchaseCallback)
    }

    override fun generatedComponent(): Any = component
}

/** A Hilt activity of the app's kind (ScopedFragment, as MainActivity) to host the trending screens. */
class TrendingHostActivity : ScopedFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
