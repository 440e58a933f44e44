/*
 * Builds Words2UserCenter objects from twenty-four javax.inject Providers, one for each
 * constructor argument. The providers are captured when the factory is constructed, either
 * directly or through the static create method, and none of them is asked for a value until get()
 * runs. Each get() call pulls one value from every provider and passes them to a new
 * Words2UserCenter, so the factory keeps no instance between calls. Any change to the
 * Words2UserCenter constructor must be mirrored, in the same position, in the fields, both
 * parameter lists, the assignments and the argument list of get().
 */
package com.meldelix.words2.user.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.auth.domain.FirebaseAuthManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.session.domain.SessionManager;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.wwf3.userdata.domain.UserDataManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is a javax.inject Provider, so the graph can hand this object
 * to code that expects a Provider<Words2UserCenter> and ask it for instances on demand.
 */
public final class Words2UserCenter_Factory implements Factory<Words2UserCenter> {
  /**
   * Each field holds a Provider rather than a resolved dependency, so resolution is deferred to
   * get() and repeated on every call; whether a provider returns a shared or a fresh object is
   * decided by that provider, not here.
   */
  private final Provider<ILocalStorage> localStorage;

  private final Provider<UserRepository> userRepository;

  private final Provider<UserDataManager> userDataManager;

  private final Provider<GroupRepository> groupRepository;

  private final Provider<AuthRepository> authRepository;

  private final Provider<SessionManager> sessionManager;

  private final Provider<EventBus> eventBus;

  private final Provider<FacebookManager> facebookManager;

  private final Provider<IFeatureManager> featureManager;

  private final Provider<ConfigManager> configManager;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<BlockUsersManager> blockUsersManager;

  private final Provider<EOSManager> eosManager;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<Words2Application> application;

  private final Provider<Words2ZTrackHelper> zTrackHelper;

  private final Provider<ZLiveSSOManager> liveSsoManager;

  private final Provider<ZLMCManager> zlmcManager;

  private final Provider<Words2UserPreferencesFactory> userPreferencesFactory;

  private final Provider<ZTrackManager> zTrackManager;

  private final Provider<FriendsListOrderingEOSConfig> friendsListOrderingConfig;

  private final Provider<GdprRepository> gdprRepository;

  private final Provider<UserTaxonomyHelper> taxonomyHelper;

  private final Provider<FirebaseAuthManager> firebaseAuthManager;

  /**
   * Only stores the providers and never calls get() on them, so constructing this factory cannot
   * trigger construction of UserRepository, SessionManager or any other dependency. A null
   * provider is not rejected here and would only show up as a NullPointerException inside get().
   */
  public Words2UserCenter_Factory(
      Provider<ILocalStorage> localStorage,
      Provider<UserRepository> userRepository,
      Provider<UserDataManager> userDataManager,
      Provider<GroupRepository> groupRepository,
      Provider<AuthRepository> authRepository,
      Provider<SessionManager> sessionManager,
      Provider<EventBus> eventBus,
      Provider<FacebookManager> facebookManager,
      Provider<IFeatureManager> featureManager,
      Provider<ConfigManager> configManager,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<BlockUsersManager> blockUsersManager,
      Provider<EOSManager> eosManager,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> application,
      Provider<Words2ZTrackHelper> zTrackHelper,
      Provider<ZLiveSSOManager> liveSsoManager,
      Provider<ZLMCManager> zlmcManager,
      Provider<Words2UserPreferencesFactory> userPreferencesFactory,
      Provider<ZTrackManager> zTrackManager,
      Provider<FriendsListOrderingEOSConfig> friendsListOrderingConfig,
      Provider<GdprRepository> gdprRepository,
      Provider<UserTaxonomyHelper> taxonomyHelper,
      Provider<FirebaseAuthManager> firebaseAuthManager) {
    // Every provider stays referenced for the lifetime of this factory, so whatever it holds
    // remains reachable as long as the factory does.
    this.localStorage = localStorage;
    this.userRepository = userRepository;
    this.userDataManager = userDataManager;
    this.groupRepository = groupRepository;
    this.authRepository = authRepository;
    this.sessionManager = sessionManager;
    this.eventBus = eventBus;
    this.facebookManager = facebookManager;
    this.featureManager = featureManager;
    this.configManager = configManager;
    this.exceptionLogger = exceptionLogger;
    this.blockUsersManager = blockUsersManager;
    this.eosManager = eosManager;
    this.serverTimeProvider = serverTimeProvider;
    this.application = application;
    this.zTrackHelper = zTrackHelper;
    this.liveSsoManager = liveSsoManager;
    this.zlmcManager = zlmcManager;
    this.userPreferencesFactory = userPreferencesFactory;
    this.zTrackManager = zTrackManager;
    this.friendsListOrderingConfig = friendsListOrderingConfig;
    this.gdprRepository = gdprRepository;
    this.taxonomyHelper = taxonomyHelper;
    this.firebaseAuthManager = firebaseAuthManager;
  }

  /**
   * Produces a new Words2UserCenter on every call, so repeated calls yield distinct objects;
   * single-instance behaviour has to come from whatever wraps or scopes this factory.
   */
  @Override
  public Words2UserCenter get() {
    // Providers are invoked one by one from localStorage to firebaseAuthManager, so side effects
    // of creating those dependencies happen in that order, and the values are passed positionally
    // to match Words2UserCenter's constructor. If one provider throws, the providers after it are
    // not called and no Words2UserCenter is created.
    return new Words2UserCenter(
        localStorage.get(),
        userRepository.get(),
        userDataManager.get(),
        groupRepository.get(),
        authRepository.get(),
        sessionManager.get(),
        eventBus.get(),
        facebookManager.get(),
        featureManager.get(),
        configManager.get(),
        exceptionLogger.get(),
        blockUsersManager.get(),
        eosManager.get(),
        serverTimeProvider.get(),
        application.get(),
        zTrackHelper.get(),
        liveSsoManager.get(),
        zlmcManager.get(),
        userPreferencesFactory.get(),
        zTrackManager.get(),
        friendsListOrderingConfig.get(),
        gdprRepository.get(),
        taxonomyHelper.get(),
        firebaseAuthManager.get());
  }

  /**
   * Static entry point with the same parameter list as the constructor; it returns the instance
   * typed as Factory<Words2UserCenter>, so callers depend only on the interface.
   */
  public static Factory<Words2UserCenter> create(
      Provider<ILocalStorage> localStorage,
      Provider<UserRepository> userRepository,
      Provider<UserDataManager> userDataManager,
      Provider<GroupRepository> groupRepository,
      Provider<AuthRepository> authRepository,
      Provider<SessionManager> sessionManager,
      Provider<EventBus> eventBus,
      Provider<FacebookManager> facebookManager,
      Provider<IFeatureManager> featureManager,
      Provider<ConfigManager> configManager,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<BlockUsersManager> blockUsersManager,
      Provider<EOSManager> eosManager,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> application,
      Provider<Words2ZTrackHelper> zTrackHelper,
      Provider<ZLiveSSOManager> liveSsoManager,
      Provider<ZLMCManager> zlmcManager,
      Provider<Words2UserPreferencesFactory> userPreferencesFactory,
      Provider<ZTrackManager> zTrackManager,
      Provider<FriendsListOrderingEOSConfig> friendsListOrderingConfig,
      Provider<GdprRepository> gdprRepository,
      Provider<UserTaxonomyHelper> taxonomyHelper,
      Provider<FirebaseAuthManager> firebaseAuthManager) {
    // Passes the providers through unchanged and in the same order, without calling any of them.
    return new Words2UserCenter_Factory(
        localStorage,
        userRepository,
        userDataManager,
        groupRepository,
        authRepository,
        sessionManager,
        eventBus,
        facebookManager,
        featureManager,
        configManager,
        exceptionLogger,
        blockUsersManager,
        eosManager,
        serverTimeProvider,
        application,
        zTrackHelper,
        liveSsoManager,
        zlmcManager,
        userPreferencesFactory,
        zTrackManager,
        friendsListOrderingConfig,
        gdprRepository,
        taxonomyHelper,
        firebaseAuthManager);
  }
}
