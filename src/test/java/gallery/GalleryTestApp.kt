package gallery

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.dialog2.ScopedFragment
import app.storage2.FileStorage
import app.trending.ContextBundle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider
import storage.SharePref
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderViewModel
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel

/**
 * Test application standing in for the app's Hilt graph until App lands in this tree: one proxy
 * answers every component, builder and entry point, and makes the gallery's view models with
 * their real dependencies.
 */
class GalleryTestApp : Application(), GeneratedComponentManager<Any> {

    private val viewModels: Map<String, Provider<ViewModel>> by lazy {
        mapOf(
            FolderViewModel::class.java.name to Provider { FolderViewModel(ContextBundle(this, FileStorage(this))) },
            HomeViewModel::class.java.name to Provider { HomeViewModel(SharePref(this, "AppSharePref")) },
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
                "toString" -> "GalleryTestComponent"
                else -> proxy // a builder's activity/fragment/savedStateHandle
            }
        }

    override fun generatedComponent(): Any = component
}

/** A Hilt activity of the app's kind (ScopedFragment) to host a gallery screen in tests. */
class GalleryHostActivity : ScopedFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
