/*
 * Builds and hands out the app's Hilt object graph: an application-level component with cached
 * providers for preferences, the trending HTTP API, file storage, repositories, ad resolvers and
 * config objects, plus nested retained, activity, fragment and ViewModel components.
 * SwitchingProvider picks a recipe by integer id and pulls dependencies from the other providers,
 * so every provider field must be assigned by initialize before the first get. Control runs from
 * retainedComponentBuilder to ActivityRetainedCImpl, then through ServiceCBuilder to
 * ActivityCImpl. ActivityCImpl's factory-factory carries a ViewWithFragmentBuilder that builds a
 * ViewModelCImpl per request, and its ViewModelProvider ids turn class-name keys into constructors
 * fed by the application-level singletons. Fragment components reuse their activity's factory.
 */
package app.di2;

import app.splash.AdFormat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.config3.AdUnitConfig;
import app.config3.ConfigBundle;
import app.config3.ListConfig;
import app.trending.ContextBundle;
import app.trending.TrendingRepository;

import app.sticker5.AdTypeConfigResolver;
import app.sticker5.AdTypeSecondaryConfigResolver;
import app.sticker5.AppLovinAdTypeResolver;
import app.sticker5.FileUriProvider;
import app.sticker5.DialogLauncher;
import appmodules.DataModule;
import appmodules.RepositoryModule;

import adrequest.BannerRequest;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.google.gson.Gson;
import com.albevio.piceditor.photoeffect.ui.editor.DiViewModel;

import configstore.ConfigStore;
import configstore.ThemeStore;


import dagger.internal.DoubleCheck;

import contract.AdNetworkTypeProvider;
import contract.DialogShower;
import contract.MediaUriProvider;

import app.storage2.FileStorage;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import preferences.PreferenceModule;

import remoteconfig.RemoteFlags;

import retrofit2.Retrofit;

import storage.SharePref;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.dialog.RateDialogViewModel;
import timewarp.scan.video.timewarpscan.ui.dialog.SuggestionTrendingViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.intro.IntroActivity;
import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.splash.SplashViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.trending.TrendingViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingViewModel;

import video.source.VideoApi;

public final class AppComponentImpl extends BaseViewModelComponent {
  /**
   * DataModule whose only use here is a null check before building FileStorage, the ad resolvers,
   * DialogLauncher, the config lookups and DiViewModel's banner requests.
   */
  public final DataModule viewModelModule;

  /**
   * Source of the application Context and Application for every object built here.
   */
  public final ApplicationContextModule appContextModule;

  /**
   * Only null-checked, when supplying the SharePref file name in case 1.
   */
  public final PreferenceModule appModule;

  /**
   * Null-checked before building TrendingRepository (case 2), VideoApi (case 3) and ContextBundle
   * (case 13).
   */
  public final RepositoryModule activityModule;

  /**
   * A second, separate DataModule instance, null-checked only when building SharePref in case 0.
   */
  public final DataModule serviceModule;

  /**
   * Handed to every SwitchingProvider and builder so nested objects can reach the shared
   * providers.
   */
  public final AppComponentImpl self = this;

  /**
   * Cached file name read by case 0 whenever the SharePref is first built.
   */
  public Provider<String> prefNameProvider;

  /**
   * Single SharePref shared by TrendingRepository, IntroActivity injection and most ViewModels.
   */
  public Provider<SharePref> sharePref;

  /**
   * Retrofit-backed VideoApi from case 3, consumed only by TrendingRepository.
   */
  public Provider<VideoApi> apiProvider;

  /**
   * One FileStorage shared by TrendingRepository, FileUriProvider, ContextBundle, PreviewViewModel
   * and ScanViewModel.
   */
  public Provider<FileStorage> fileManagerProvider;

  public Provider<TrendingRepository> trendingRepositoryProvider;

  /**
   * Holds the AdTypeSecondaryConfigResolver from case 5, passed to DiViewModel as its first
   * loader.
   */
  public Provider<AdNetworkTypeProvider> interAdLoader;

  /**
   * Holds the AppLovinAdTypeResolver from case 6, DiViewModel's second loader.
   */
  public Provider<AdNetworkTypeProvider> nativeAdLoader;

  /**
   * Holds the AdTypeConfigResolver from case 7, DiViewModel's third loader.
   */
  public Provider<AdNetworkTypeProvider> bannerAdLoader;

  /**
   * Supplies the FileUriProvider from case 8, built over the shared FileStorage.
   */
  public Provider<MediaUriProvider> adConfigProvider;

  /**
   * Supplies the DialogLauncher from case 9.
   */
  public Provider<DialogShower> adSettingsProvider;

  /**
   * ConfigStore.configBundle captured at first get; later changes to the static field are not seen
   * through this provider.
   */
  public Provider<ConfigBundle> adsProviderA;

  public Provider<AdUnitConfig> adsProviderB;

  public Provider<ListConfig> adsProviderC;

  /**
   * Supplies the ContextBundle from case 13, shared by FolderViewModel, ItemDetailViewModel and
   * SaveViewModel.
   */
  public Provider<ContextBundle> folderRepositoryProvider;

  /**
   * Called from HiltBaseApplication's supplier; two distinct DataModule objects arrive as
   * serviceModule and viewModelModule.
   */
  public AppComponentImpl(
      PreferenceModule appModule, ApplicationContextModule appContextModule, DataModule serviceModule,
      RepositoryModule activityModule, DataModule viewModelModule) {

    this.appContextModule = appContextModule;
    this.serviceModule = serviceModule;
    this.appModule = appModule;
    this.activityModule = activityModule;
    this.viewModelModule = viewModelModule;

    // Must run inside the constructor so that no provider field is still null when a caller first
    // asks for an object.
    initialize();

  }

  /**
   * Wrapping each SwitchingProvider in DoubleCheck makes the first get construct and cache the
   * object, and every later get return that same instance for the component's lifetime. The ids
   * are not assigned in order, and the assignment order does not matter, because get only runs
   * later, once all fields are set.
   */
  private void initialize() {

    this.prefNameProvider = DoubleCheck.provider(new SwitchingProvider<String>(self, 1));

    this.sharePref = DoubleCheck.provider(new SwitchingProvider<SharePref>(self, 0));

    this.apiProvider = DoubleCheck.provider(new SwitchingProvider<VideoApi>(self, 3));

    this.fileManagerProvider = DoubleCheck.provider(new SwitchingProvider<FileStorage>(self, 4));

    this.trendingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrendingRepository>(self, 2));

    this.interAdLoader = DoubleCheck.provider(new SwitchingProvider<AdNetworkTypeProvider>(self, 5));

    this.nativeAdLoader = DoubleCheck.provider(new SwitchingProvider<AdNetworkTypeProvider>(self, 6));

    this.bannerAdLoader = DoubleCheck.provider(new SwitchingProvider<AdNetworkTypeProvider>(self, 7));

    this.adConfigProvider = DoubleCheck.provider(new SwitchingProvider<MediaUriProvider>(self, 8));

    this.adSettingsProvider = DoubleCheck.provider(new SwitchingProvider<DialogShower>(self, 9));

    this.adsProviderA = DoubleCheck.provider(new SwitchingProvider<ConfigBundle>(self, 10));

    this.adsProviderB = DoubleCheck.provider(new SwitchingProvider<AdUnitConfig>(self, 11));

    this.adsProviderC = DoubleCheck.provider(new SwitchingProvider<ListConfig>(self, 12));

    this.folderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContextBundle>(self, 13));
  }

  /**
   * Supplies an empty set, so no value is contributed for the fragment-context flag.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  /**
   * Startup hook from Initializer, called by HiltBaseApplication.onCreate; it does nothing for
   * this component.
   */
  @Override
  public final void init() {
  }

  /**
   * Each call gives a new builder, and each build makes a new ActivityRetainedCImpl tied to this
   * application component.
   */
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedBuilder(self);
  }

  /**
   * One provider class serves all application-level bindings, with id choosing the recipe. A bare
   * instance builds a new object on every get; caching comes only from the DoubleCheck wrapper
   * applied in initialize.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponentImpl appComponentImpl;

    public final int id;

    public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
      this.appComponentImpl = appComponentImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Example: the first trendingRepositoryProvider.get() runs case 2, which triggers case 3 for
      // the API, case 0 for SharePref (which in turn triggers case 1 for the name) and case 4 for
      // FileStorage. All of these are cached, so a later case 13 reuses the same FileStorage.
      switch (id) {
        case 0: { // SharePref
          AppComponentImpl component = appComponentImpl;
          DataModule module = component.serviceModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
          String name = appComponentImpl.prefNameProvider.get();
          Objects.requireNonNull(module);
          // Throws if the name provider returned null, naming the parameter in the message.
          Intrinsics.checkNotNullParameter(name, "name");
          return (T) new SharePref(context, name);
        }

        case 1: { // preference file name
          Objects.requireNonNull(appComponentImpl.appModule);
          // A fixed string; because case 0 is cached, every SharePref handed out by this component
          // is built with it.
          return (T) "AppSharePref";
        }

        case 2: { // TrendingRepository
          AppComponentImpl component = appComponentImpl;
          RepositoryModule module = component.activityModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
          VideoApi api = appComponentImpl.apiProvider.get();
          SharePref sharePref = appComponentImpl.sharePref.get();
          FileStorage localFileManager = appComponentImpl.fileManagerProvider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(api, "api");
          Intrinsics.checkNotNullParameter(sharePref, "sharePref");
          Intrinsics.checkNotNullParameter(localFileManager, "localFileManager");
          return (T) new TrendingRepository(context, api, sharePref, localFileManager);
        }

        case 3: { // TimeWrapApi
          Objects.requireNonNull(appComponentImpl.activityModule);
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          // Client is built from builder defaults, with no interceptors or timeouts configured
          // here.
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          retrofitBuilder.client(clientBuilder.build());
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appContextModule);
          // Retrofit requires a base URL ending in a slash, which the appended trending/ provides.
          // The server root itself must end in a slash for trending/ to become a new path segment
          // rather than being glued onto the last one.
          retrofitBuilder.baseUrl(app.config.ServerRoot.get(context) + "trending/");
          Gson gson = new Gson();
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
          // Gson converts JSON response bodies into the return types declared on VideoApi.
          retrofitBuilder.addConverterFactory(converterFactory);
          // Retrofit's create returns a proxy implementing VideoApi, whose relative paths resolve
          // under the trending/ base.
          Object api = retrofitBuilder.build().create(VideoApi.class);
          Intrinsics.checkNotNullExpressionValue(api, "Builder()\n            .c\u2026(TimeWrapApi::class.java)");
          return (T) api;
        }

        case 4: { // LocalFileManager
          AppComponentImpl component = appComponentImpl;
          DataModule module = component.viewModelModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
          Objects.requireNonNull(module);
          return (T) new FileStorage(context);
        }

        // Cases 5 to 7 build ad resolvers that take no dependencies.
        case 5: {
          Objects.requireNonNull(appComponentImpl.viewModelModule);
          return (T) new AdTypeSecondaryConfigResolver();
        }

        case 6: {
          Objects.requireNonNull(appComponentImpl.viewModelModule);
          return (T) new AppLovinAdTypeResolver();
        }

        case 7: {
          Objects.requireNonNull(appComponentImpl.viewModelModule);
          return (T) new AdTypeConfigResolver();
        }

        case 8: {
          AppComponentImpl component = appComponentImpl;
          DataModule module = component.viewModelModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
          FileStorage fileManager = appComponentImpl.fileManagerProvider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(fileManager, "fileManager");
          return (T) new FileUriProvider(fileManager, context);
        }

        case 9: {
          Objects.requireNonNull(appComponentImpl.viewModelModule);
          return (T) new DialogLauncher();
        }

        case 10: {
          Objects.requireNonNull(appComponentImpl.viewModelModule);
          // The static field is read once, at first get, and then cached by DoubleCheck. If
          // ConfigStore has not filled it by then, this throws NullPointerException with the
          // message below, so the store must be populated before the first DiViewModel is created.
          ConfigStore configStore = ConfigStore.INSTANCE;
          ConfigBundle configBundle = ConfigStore.configBundle;
          Objects.requireNonNull(configBundle, "Cannot return null from a non-@Nullable @Provides method");
          return (T) configBundle;
        }

        case 11: {
          Objects.requireNonNull(appComponentImpl.viewModelModule);
          ConfigStore configStore = ConfigStore.INSTANCE;
          AdUnitConfig adUnitConfig = ConfigStore.adUnitConfig;
          Objects.requireNonNull(adUnitConfig, "Cannot return null from a non-@Nullable @Provides method");
          return (T) adUnitConfig;
        }

        case 12: {
          Objects.requireNonNull(appComponentImpl.viewModelModule);
          ConfigStore configStore = ConfigStore.INSTANCE;
          ListConfig listConfig = ConfigStore.listConfig;
          Objects.requireNonNull(listConfig, "Cannot return null from a non-@Nullable @Provides method");
          return (T) listConfig;
        }

        case 13: { // ContextBundle
          AppComponentImpl component = appComponentImpl;
          RepositoryModule module = component.activityModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
          // Reuses the cached FileStorage, so folder data and trending data share one storage
          // object.
          FileStorage fileManager = appComponentImpl.fileManagerProvider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(fileManager, "fileManager");
          return (T) new ContextBundle(context, fileManager);
        }

        // Only ids 0 to 13 are assigned in initialize, so any other id is an internal wiring
        // error.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Creates retained components on demand, each bound to the shared application component.
   */
  public static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public ActivityRetainedBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(appComponentImpl);
    }
  }

  /**
   * Builds activity components that all share the ActivityRetainedCImpl passed in, and so share
   * its lifecycle.
   */
  public static final class ServiceCBuilder implements ActivityComponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ServiceCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ServiceCBuilder activity(Activity activity) {
      // Rejects a null activity with NullPointerException before build is reached.
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public final ActivityCImpl build() {
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl);
    }
  }

  /**
   * Serves as the fragment component: it wraps the owning activity component and has no bindings
   * of its own.
   */
  public static final class ActivityCBuilderImpl extends BaseServiceComponent {
    public final ActivityCImpl activityCImpl;

    public ActivityCBuilderImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;

    }

    /**
     * Delegates, so a fragment's Hilt ViewModels use the same key set and builder source as its
     * activity's.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject() {}
  }

  /**
   * Builds fragment components for one activity; build wraps that activity's ActivityCImpl.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final FragmentCBuilder fragment(Fragment fragment) {
      // Rejects a null fragment with NullPointerException.
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public final ActivityCBuilderImpl build() {
      return new ActivityCBuilderImpl(activityCImpl);
    }
  }

  /**
   * Passed to the Hilt factory, which calls savedStateHandle and then build for each Hilt
   * ViewModel it creates.
   */
  public static final class ViewWithFragmentBuilder implements ViewModelComponentBuilder {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle owner;

    public ViewWithFragmentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ViewWithFragmentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException here.
      this.owner = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public final ViewModelCImpl build() {
      // Each call makes a fresh ViewModelCImpl with its own set of providers.
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl);
    }
  }

  /**
   * Holds one provider per Hilt ViewModel class. These providers are not wrapped in DoubleCheck,
   * so each get constructs a new ViewModel, while its dependencies come from the application
   * component's cached singletons.
   */
  public static final class ViewModelCImpl extends BaseViewComponent {
    public ViewModelProvider<Object> detailTrendingViewModelProvider;

    public ViewModelProvider<Object> diViewModelProvider;

    public ViewModelProvider<Object> folderViewModelProvider;

    public ViewModelProvider<Object> homeViewModelProvider;

    public ViewModelProvider<Object> itemDetailViewModelProvider;

    public ViewModelProvider<Object> previewViewModelProvider;

    public ViewModelProvider<Object> rateDialogViewModelProvider;

    public ViewModelProvider<Object> saveViewModelProvider;

    public ViewModelProvider<Object> scanViewModelProvider;

    public ViewModelProvider<Object> selectLanguageViewModelProvider;

    public ViewModelProvider<Object> splashViewModelProvider;

    public ViewModelProvider<Object> suggestionTrendingViewModelProvider;

    public ViewModelProvider<Object> trendingViewModelProvider;

    /**
     * Ids 0 to 12 must match the case numbers in ViewModelProvider.get; a mismatch would construct
     * the wrong class under a key.
     */
    public ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {

      this.detailTrendingViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 0);
      this.diViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 1);
      this.folderViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 2);
      this.homeViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 3);
      this.itemDetailViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 4);
      this.previewViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 5);
      this.rateDialogViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 6);
      this.saveViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 7);
      this.scanViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 8);
      this.selectLanguageViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 9);
      this.splashViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 10);
      this.suggestionTrendingViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 11);
      this.trendingViewModelProvider = new ViewModelProvider<Object>(appComponentImpl, 12);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, which the Hilt factory matches against the requested
      // ViewModel class. buildOrThrow throws IllegalArgumentException if a key appears twice.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(13);
      builder.put("timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingViewModel", detailTrendingViewModelProvider);
      builder.put("com.albevio.piceditor.photoeffect.ui.editor.DiViewModel", diViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.feature.folder.FolderViewModel", folderViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel", homeViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailViewModel", itemDetailViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewViewModel", previewViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.dialog.RateDialogViewModel", rateDialogViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.feature.save.SaveViewModel", saveViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.feature.scan.ScanViewModel", scanViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageViewModel", selectLanguageViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.feature.splash.SplashViewModel", splashViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.dialog.SuggestionTrendingViewModel", suggestionTrendingViewModelProvider);
      builder.put("timewarp.scan.video.timewarpscan.ui.feature.trending.TrendingViewModel", trendingViewModelProvider);
      return builder.buildOrThrow();
    }

    /**
     * Builds one ViewModel per get, choosing the constructor by id.
     */
    public static final class ViewModelProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponentImpl;

      public final int id;

      public ViewModelProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        switch (id) {
          case 0: // timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingViewModel
          // Shares the cached TrendingRepository and SharePref with the other ViewModels that use
          // them.
          return (T) new DetailTrendingViewModel(appComponentImpl.trendingRepositoryProvider.get(), appComponentImpl.sharePref.get());

          case 1: { // com.albevio.piceditor.photoeffect.ui.editor.DiViewModel
            // Each of the three loaders is a component-wide singleton, so every DiViewModel
            // receives the same resolver objects.
            AdNetworkTypeProvider interLoader = appComponentImpl.interAdLoader.get();
            AdNetworkTypeProvider nativeLoader = appComponentImpl.nativeAdLoader.get();
            AdNetworkTypeProvider bannerLoader = appComponentImpl.bannerAdLoader.get();
            AppComponentImpl component = appComponentImpl;
            DataModule module = component.viewModelModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
            Objects.requireNonNull(module);
            BannerRequest bannerRequest = new BannerRequest();
            ConfigStore configStore = ConfigStore.INSTANCE;
            // Reads the static field directly, so this request gets ConfigStore's value at the
            // time each DiViewModel is created, unlike adsProviderA, which keeps the value seen at
            // its first get.
            bannerRequest.setConfig(ConfigStore.configBundle);
            bannerRequest.bannerType = 1;
            ThemeStore themeStore = ThemeStore.INSTANCE;
            // The theme's style is read again for every DiViewModel, so a theme change shows up in
            // later instances.
            bannerRequest.style = themeStore.getTheme().getStyle();
            // 22sp converted to pixels
            bannerRequest.sizePx = (int) TypedValue.applyDimension(2, 22.0F,
                    context.getResources().getDisplayMetrics());
            // Key that tells this request apart from the collapsible one built below.
            bannerRequest.configKey = "banner_config";
            AppComponentImpl collapsibleComponent = appComponentImpl;
            DataModule collapsibleModule = collapsibleComponent.viewModelModule;
            Context collapsibleContext = ApplicationContextModule_ProvideContextFactory.provideContext(collapsibleComponent.appContextModule);
            Objects.requireNonNull(collapsibleModule);
            BannerRequest collapsibleRequest = new BannerRequest();
            // Uses collapsibleConfig and type 3, where the first request used configBundle and
            // type 1; both share the theme style and pixel size.
            collapsibleRequest.setConfig(ConfigStore.collapsibleConfig);
            collapsibleRequest.bannerType = 3;
            collapsibleRequest.style = themeStore.getTheme().getStyle();
            // Worked number: at a scaled density of 2.625, 22 sp gives 57.75, which the int cast
            // truncates to 57 pixels.
            collapsibleRequest.sizePx = (int) TypedValue.applyDimension(2, 22.0F,
                    collapsibleContext.getResources().getDisplayMetrics());
            collapsibleRequest.configKey = "collapsible_editor_config";
            MediaUriProvider adConfig = appComponentImpl.adConfigProvider.get();
            DialogShower adSettings = appComponentImpl.adSettingsProvider.get();
            ConfigBundle configBundle = appComponentImpl.adsProviderA.get();
            AdUnitConfig adUnitConfig = appComponentImpl.adsProviderB.get();
            ListConfig listConfig = appComponentImpl.adsProviderC.get();
            Objects.requireNonNull(appComponentImpl.viewModelModule);
            // The remote flag is checked on each DiViewModel creation; true selects NATIVE_INTER,
            // and false or unset selects INTERSTITIAL.
            AdFormat interstitialType = RemoteFlags.INSTANCE.isEnabled("use_native_inter")
                    ? AdFormat.NATIVE_INTER : AdFormat.INTERSTITIAL;
            return (T) new DiViewModel(interLoader, nativeLoader, bannerLoader, bannerRequest, collapsibleRequest,
                    adConfig, adSettings, configBundle, adUnitConfig, listConfig, interstitialType);
          }

          case 2: // timewarp.scan.video.timewarpscan.ui.feature.folder.FolderViewModel
          // FolderViewModel and ItemDetailViewModel receive the same cached ContextBundle.
          return (T) new FolderViewModel(appComponentImpl.folderRepositoryProvider.get());

          case 3: // timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel
          return (T) new HomeViewModel(appComponentImpl.sharePref.get());

          case 4: // timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailViewModel
          return (T) new ItemDetailViewModel(appComponentImpl.folderRepositoryProvider.get());

          case 5: // timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewViewModel
          // Receives the Application rather than a plain Context, plus the shared FileStorage.
          return (T) new PreviewViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appContextModule), appComponentImpl.fileManagerProvider.get());

          case 6: // timewarp.scan.video.timewarpscan.ui.dialog.RateDialogViewModel
          return (T) new RateDialogViewModel(appComponentImpl.sharePref.get());

          case 7: // timewarp.scan.video.timewarpscan.ui.feature.save.SaveViewModel
          return (T) new SaveViewModel(appComponentImpl.sharePref.get(), appComponentImpl.folderRepositoryProvider.get());

          case 8: // timewarp.scan.video.timewarpscan.ui.feature.scan.ScanViewModel
          return (T) new ScanViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appContextModule), appComponentImpl.fileManagerProvider.get(), appComponentImpl.sharePref.get());

          case 9: // timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageViewModel
          return (T) new SelectLanguageViewModel(appComponentImpl.sharePref.get());

          case 10: // timewarp.scan.video.timewarpscan.ui.feature.splash.SplashViewModel
          return (T) new SplashViewModel(appComponentImpl.sharePref.get());

          case 11: // timewarp.scan.video.timewarpscan.ui.dialog.SuggestionTrendingViewModel
          return (T) new SuggestionTrendingViewModel(appComponentImpl.trendingRepositoryProvider.get());

          case 12: // timewarp.scan.video.timewarpscan.ui.feature.trending.TrendingViewModel
          return (T) new TrendingViewModel(appComponentImpl.trendingRepositoryProvider.get());

          // Only ids 0 to 12 are created in ViewModelCImpl's constructor.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component, sharing its retained component with the other activities created through
   * the same ServiceCBuilder source.
   */
  public static final class ActivityCImpl extends BaseActivityComponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl self = this;

    public ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder bound to this activity component.
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, self);
    }

    /**
     * The set tells Hilt which ViewModel classes are built through the ViewModel component. It
     * must name the same 13 classes as getHiltViewModelMap so that every class in the set finds a
     * provider in the map.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appContextModule);
        String[] remainingKeys = {"timewarp.scan.video.timewarpscan.ui.dialog.RateDialogViewModel",
                "timewarp.scan.video.timewarpscan.ui.feature.save.SaveViewModel",
                "timewarp.scan.video.timewarpscan.ui.feature.scan.ScanViewModel",
                "timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageViewModel",
                "timewarp.scan.video.timewarpscan.ui.feature.splash.SplashViewModel",
                "timewarp.scan.video.timewarpscan.ui.dialog.SuggestionTrendingViewModel",
                "timewarp.scan.video.timewarpscan.ui.feature.trending.TrendingViewModel"};
        Object[] keys = new Object[13];
        keys[0] = "timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingViewModel";
        keys[1] = "com.albevio.piceditor.photoeffect.ui.editor.DiViewModel";
        keys[2] = "timewarp.scan.video.timewarpscan.ui.feature.folder.FolderViewModel";
        keys[3] = "timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel";
        keys[4] = "timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailViewModel";
        keys[5] = "timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewViewModel";
        // Copies all 7 remaining names into indices 6 to 12; a shorter source array would make
        // arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(remainingKeys, 0, keys, 6, 7);
        // copyOf drops duplicates, so a repeated name would leave fewer than 13 keys.
        ImmutableSet<String> viewModelKeys = (ImmutableSet) ImmutableSet.copyOf(keys);
        ViewWithFragmentBuilder builder = new ViewWithFragmentBuilder(appComponentImpl, activityRetainedCImpl);
        // The builder is handed over unbuilt, so a new ViewModelCImpl is made only when a Hilt
        // ViewModel is actually requested.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, builder);
    }

    /**
     * These callback and inject methods have no bindings to apply for this component.
     */
    @Override
    public final void apply() {

    }

    @Override
    public final void inject() {

    }

    public final void injectScreen() {
    }

    @Override
    public final void onReady() {}

    @Override
    public final void onReady2() {}

    public final void inject2() {}

    @Override
    public final void inject(IntroActivity activity) {
        // Sets the public field to the same cached SharePref that the ViewModels receive.
        activity.sharePref = appComponentImpl.sharePref.get();
    }
  }

  /**
   * Retained component that outlives individual activity instances and hands out activity
   * components bound to itself.
   */
  public static final class ActivityRetainedCImpl extends BaseFragmentComponent {
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl self = this;

    public Provider<ActivityRetainedLifecycle> managerProvider;

    public ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      // DoubleCheck makes the lifecycle object unique per retained component, so every activity
      // built from it sees the same one.
      this.managerProvider = DoubleCheck.provider((Provider) new ActivityManagerProvider<Object>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return managerProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder, and every activity component it builds shares this
        // retained component.
        return new ServiceCBuilder(this.appComponentImpl, this.self);
    }

    /**
     * Creates a new retained lifecycle on each get; caching comes only from the DoubleCheck
     * wrapper above.
     */
    public static final class ActivityManagerProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }
}
