package com.meldelix.wwf3;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meldelix.wwf3.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.base.recyclerview.RecyclerViewAdapter_Factory;
import com.meldelix.wwf3.base.uistring.UIStringFactory;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dependency.DependencyDxModule;
import com.meldelix.wwf3.dependency.W3DependencyProtocolDxModule;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.GameModule;
import com.meldelix.wwf3.gdpr.GdprDxModule;
import com.meldelix.wwf3.gdpr.data.GdprRepository;
import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.gdpr.domain.GetGdprComplianceUrlUseCase;
import com.meldelix.wwf3.gdpr.domain.GetGdprPinUseCase;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator;
import com.meldelix.wwf3.gdpr.ui.GdprDescriptionPresenter_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprPinPresenter;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataButtonPresenter;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataButtonPresenter_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxComponent;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule_ProvideViewFactory;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataFragment;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataFragmentPresenter;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataFragmentPresenter_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataFragment_MembersInjector;
import com.meldelix.wwf3.gdpr.ui.GdprMeldelixIdPresenter;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.reactnative.RNBaseFragment_MembersInjector;
import com.meldelix.wwf3.reactnative.RNDxComponent;
import com.meldelix.wwf3.reactnative.RNDxModule;
import com.meldelix.wwf3.reactnative.RNFragment;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.user.domain.GetCurrentUserMeldelixIdUseCase;
import com.meldelix.wwf3.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zoom.ZoomDxModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The nested subcomponents are inner (non-static) classes because they read this
 * root's providers and modules through DaggerWords3DxComponent.this, so each one belongs to
 * exactly one root.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  public final class RNDxComponentImpl implements RNDxComponent {
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    @CanIgnoreReturnValue
    private RNFragment injectRNFragment(RNFragment instance) {
      // A new presenter is built per injection; the relay, logger, helper and application come
      // from their providers.
      MvpFragment_MembersInjector.injectMPresenter(instance, getRNFragmentPresenter());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      RNBaseFragment_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
      RNBaseFragment_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
      return instance;
    }

    @Override
    public void inject(RNFragment rnFragment) {
      injectRNFragment(rnFragment);
    }

    private RNDxComponentImpl(RNDxModule rNDxModule) {
      initialize(rNDxModule);
    }
  }

  /**
   * Subcomponent for the GDPR request-data screen. The view, activity, relay, listener and adapter
   * are cached per instance; everything else is rebuilt on each request.
   */
  public final class GdprRequestDataDxComponentImpl implements GdprRequestDataDxComponent {
    private GdprRequestDataDxModule gdprRequestDataDxModule;

    private Provider<GdprRequestDataFragment> provideViewProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private RecyclerViewAdapter_Factory recyclerViewAdapterProvider;

    private Provider<RecyclerViewAdapter> provideRecyclerViewAdapterProvider;

    /**
     * Fields must be assigned in this order. Each factory captures the providers assigned above
     * it, so moving a line above one it depends on would hand that factory a null provider.
     */
    private void initialize(final GdprRequestDataDxModule gdprRequestDataDxModule) {
      // A null module fails here with NullPointerException, before any provider is built.
      this.gdprRequestDataDxModule = Preconditions.checkNotNull(gdprRequestDataDxModule);
      this.provideViewProvider = DoubleCheck.provider(GdprRequestDataDxModule_ProvideViewFactory.create(this.gdprRequestDataDxModule));
      this.provideActivityProvider = DoubleCheck.provider(GdprRequestDataDxModule_ProvideActivityFactory.create(this.gdprRequestDataDxModule));
      // DoubleCheck caches the first get(). The fragment and the lifecycle listener behind the
      // adapter therefore share one relay for the life of this subcomponent instance.
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
      // This factory is not cached itself. Every get() on it would make a new adapter, so only the
      // DoubleCheck wrapper on the next line keeps it to one per subcomponent.
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(this.viewLifecycleListenerProvider);
      this.provideRecyclerViewAdapterProvider = DoubleCheck.provider(GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory.create(this.gdprRequestDataDxModule, recyclerViewAdapterProvider));
    }

    @CanIgnoreReturnValue
    private GdprRequestDataFragment injectGdprRequestDataFragment(GdprRequestDataFragment instance) {
      // A new presenter, with all its child presenters and use cases, is built on every inject
      // call. Only the providers cached in initialize hand back shared instances.
      MvpFragment_MembersInjector.injectMPresenter(instance, getGdprRequestDataFragmentPresenter());
      // This relay is the same instance the adapter's lifecycle listener was built with, because
      // both come from the cached viewLifecycleRelayProvider.
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      GdprRequestDataFragment_MembersInjector.injectMAdapter(instance, provideRecyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(GdprRequestDataFragment gdprRequestDataFragment) {
      injectGdprRequestDataFragment(gdprRequestDataFragment);
    }

    /**
     * The activity comes from the cached provider, so this navigator and the offline dialog
     * navigator use the same activity instance.
     */
    private GdprDataRequestWebsiteNavigator getGdprDataRequestWebsiteNavigator() {
      return new GdprDataRequestWebsiteNavigator(provideActivityProvider.get(), getGetGdprComplianceUrlUseCase());
    }

    /**
     * Each call returns a new use case. One fragment injection makes three of them: one each for
     * the ID presenter, the compliance URL use case and the PIN use case.
     */
    private GetCurrentUserMeldelixIdUseCase getGetCurrentUserMeldelixIdUseCase(
        ) {
      return GetCurrentUserMeldelixIdUseCase_Factory.newGetCurrentUserMeldelixIdUseCase(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider.get(), SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule), SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule), DaggerWords3DxComponent.this.words2UserCenterProvider.get());
    }

    private GdprMeldelixIdPresenter getGdprMeldelixIdPresenter() {
      return new GdprMeldelixIdPresenter(getGetCurrentUserMeldelixIdUseCase(), DaggerWords3DxComponent.this.provideExceptionLoggerProvider.get(), DaggerWords3DxComponent.this.uIStringFactoryProvider.get());
    }

    /**
     * The result is typed as Object and is only passed on as a constructor argument, so nothing
     * here relies on its concrete type.
     */
    private Object getGdprDescriptionPresenter() {
      return GdprDescriptionPresenter_Factory.newGdprDescriptionPresenter(DaggerWords3DxComponent.this.uIStringFactoryProvider.get());
    }

    private GetGdprComplianceUrlUseCase getGetGdprComplianceUrlUseCase() {
      return new GetGdprComplianceUrlUseCase(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider.get(), SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule), SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule), DaggerWords3DxComponent.this.gdprRepositoryProvider.get(), getGetCurrentUserMeldelixIdUseCase());
    }

    private GetGdprPinUseCase getGetGdprPinUseCase() {
      return new GetGdprPinUseCase(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider.get(), SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule), SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule), getGetCurrentUserMeldelixIdUseCase(), DaggerWords3DxComponent.this.gdprRepositoryProvider.get());
    }

    private GdprPinPresenter getGdprPinPresenter() {
      return new GdprPinPresenter(getGetGdprPinUseCase(), DaggerWords3DxComponent.this.provideExceptionLoggerProvider.get(), DaggerWords3DxComponent.this.uIStringFactoryProvider.get());
    }

    private GdprRequestDataButtonPresenter getGdprRequestDataButtonPresenter() {
      return GdprRequestDataButtonPresenter_Factory.newGdprRequestDataButtonPresenter(getGdprDataRequestWebsiteNavigator(), DaggerWords3DxComponent.this.gdprTaxonomyHelperProvider.get());
    }

    /**
     * A new navigator factory is created on every call; nothing shares it.
     */
    private OfflineDialogNavigator getOfflineDialogNavigator() {
      return new OfflineDialogNavigator(provideActivityProvider.get(), new Words2UXActivityNavigatorFactory());
    }

    private GdprRequestDataFragmentPresenter getGdprRequestDataFragmentPresenter(
        ) {
      return GdprRequestDataFragmentPresenter_Factory.newGdprRequestDataFragmentPresenter(provideViewProvider.get(), Words2AppDxModule_ProvideSpacerFactoryFactory.proxyProvideSpacerFactory(DaggerWords3DxComponent.this.words2AppDxModule), getGdprDescriptionPresenter(), getGdprMeldelixIdPresenter(), getGdprPinPresenter(), getGdprRequestDataButtonPresenter(), getOfflineDialogNavigator(), DaggerWords3DxComponent.this.words2ConnectivityManagerProvider.get());
    }

    private GdprRequestDataDxComponentImpl(GdprRequestDataDxModule gdprRequestDataDxModule) {
      initialize(gdprRequestDataDxModule);
    }
  }

  /**
   * Collects the modules for one component. Calling build() twice creates two components that
   * share the same module instances.
   */
  public static final class Builder {
    private NetworkDxModule networkDxModule;

    private Words2AppDxModule words2AppDxModule;

    private GdprDxModule gdprDxModule;

    private SchedulersDxModule schedulersDxModule;

    private GameModule gameModule;

    private DependencyDxModule dependencyDxModule;

    private W3DependencyProtocolDxModule w3DependencyProtocolDxModule;

    private Words3AppDxModule words3AppDxModule;

    private ZoomDxModule zoomDxModule;

    private Builder() {
    }

    /**
     * Only words2AppDxModule and dependencyDxModule have no default, and build() throws
     * IllegalStateException naming the missing class if either is unset. The others are filled
     * with new instances, so the component never receives a null module.
     */
    public Words3DxComponent build() {
      if (words2AppDxModule == null) {
        throw new IllegalStateException(Words2AppDxModule.class.getCanonicalName() + " must be set");
      }
      if (networkDxModule == null) {
        this.networkDxModule = new NetworkDxModule();
      }
      if (gdprDxModule == null) {
        this.gdprDxModule = new GdprDxModule();
      }
      if (schedulersDxModule == null) {
        this.schedulersDxModule = new SchedulersDxModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (dependencyDxModule == null) {
        throw new IllegalStateException(DependencyDxModule.class.getCanonicalName() + " must be set");
      }
      if (w3DependencyProtocolDxModule == null) {
        this.w3DependencyProtocolDxModule = new W3DependencyProtocolDxModule();
      }
      if (words3AppDxModule == null) {
        this.words3AppDxModule = new Words3AppDxModule();
      }
      if (zoomDxModule == null) {
        this.zoomDxModule = new ZoomDxModule();
      }
      // At this point every module field of the builder is non-null.
      return new DaggerWords3DxComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException, so passing null cannot be used to get
     * the default module; leaving the call out does that. Setters return this for chaining, and a
     * later call replaces an earlier one.
     */
    public Builder networkDxModule(NetworkDxModule networkDxModule) {
      this.networkDxModule = Preconditions.checkNotNull(networkDxModule);
      return this;
    }

    public Builder words2AppDxModule(Words2AppDxModule words2AppDxModule) {
      this.words2AppDxModule = Preconditions.checkNotNull(words2AppDxModule);
      return this;
    }

    public Builder gdprDxModule(GdprDxModule gdprDxModule) {
      this.gdprDxModule = Preconditions.checkNotNull(gdprDxModule);
      return this;
    }

    public Builder schedulersDxModule(SchedulersDxModule schedulersDxModule) {
      this.schedulersDxModule = Preconditions.checkNotNull(schedulersDxModule);
      return this;
    }

    public Builder gameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder dependencyDxModule(DependencyDxModule dependencyDxModule) {
      this.dependencyDxModule = Preconditions.checkNotNull(dependencyDxModule);
      return this;
    }

    public Builder w3DependencyProtocolDxModule(W3DependencyProtocolDxModule w3DependencyProtocolDxModule) {
      this.w3DependencyProtocolDxModule = Preconditions.checkNotNull(w3DependencyProtocolDxModule);
      return this;
    }

    public Builder words3AppDxModule(Words3AppDxModule words3AppDxModule) {
      this.words3AppDxModule = Preconditions.checkNotNull(words3AppDxModule);
      return this;
    }

    public Builder zoomDxModule(ZoomDxModule zoomDxModule) {
      this.zoomDxModule = Preconditions.checkNotNull(zoomDxModule);
      return this;
    }
  }

  private NetworkDxModule networkDxModule;

  private Words2AppDxModule words2AppDxModule;

  private Provider<GdprRepository> gdprRepositoryProvider;

  private SchedulersDxModule schedulersDxModule;

  private Provider<MemoryLeakMonitor> provideMemoryLeakWatcherProvider;

  private Provider<Words2UserCenter> words2UserCenterProvider;

  private Provider<ExceptionLogger> provideExceptionLoggerProvider;

  private Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;

  private Provider<UIStringFactory> uIStringFactoryProvider;

  private Provider<Words2Application> providesWords2ApplicationProvider;

  private Provider<RNHelper> provideRNHelperProvider;

  private Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

}
