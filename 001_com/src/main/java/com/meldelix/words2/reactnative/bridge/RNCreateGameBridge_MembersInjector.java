/*
 * Fills the seven injected fields of RNCreateGameBridge from their providers. The constructor and
 * the static create method only store the providers, so nothing is resolved until injectMembers
 * runs. Each injectMembers call then pulls one value from every provider and passes it to a
 * matching static setter, which writes the field straight onto the instance. The setters can also
 * be used on their own to set a single field.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNCreateGameBridge_MembersInjector implements MembersInjector<RNCreateGameBridge> {
  /**
   * One provider per injected field; each is kept for the injector's lifetime and asked again on
   * every injectMembers call.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNCreateGameBridge.IDelegate> delegateProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNCreateGameBridge_MembersInjector(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider, Provider<RNCreateGameBridge.IDelegate> delegateProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.createGameErrorDialogNavigatorFactoryProvider = createGameErrorDialogNavigatorFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<RNCreateGameBridge> create(
      Provider<Words2Application> applicationProvider, Provider<RNHelper> rnHelperProvider,
      Provider<RNCreateGameBridge.IDelegate> delegateProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Passes the providers through in constructor order. Every provider has a distinct type, so a
    // reordered argument fails to compile rather than injecting the wrong value.
    return new RNCreateGameBridge_MembersInjector(applicationProvider, rnHelperProvider, delegateProvider, rnUtilityHelperProvider, gameCreateManagerProvider, createGameErrorDialogNavigatorFactoryProvider, exceptionLoggerProvider);
  }

  @Override
  public final void injectMembers(RNCreateGameBridge instance) {
    // Fields are set in this fixed order, which differs from their declaration order in the
    // bridge. No setter reads another field, so the order changes only when each provider is
    // asked, not the result.
    injectMApplication(instance, applicationProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMDelegate(instance, delegateProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    injectMCreateGameErrorDialogNavigatorFactory(instance, createGameErrorDialogNavigatorFactoryProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so a null from a provider is stored
   * as-is and fails only later, when the bridge uses that field.
   */
  public static void injectMApplication(RNCreateGameBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * mRNHelper and four other targets are package-private in the bridge, so these setters compile
   * only because this class sits in the same package; moving it would break them.
   */
  public static void injectMRNHelper(RNCreateGameBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMDelegate(RNCreateGameBridge instance,
      RNCreateGameBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }

  public static void injectMRNUtilityHelper(RNCreateGameBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMGameCreateManager(RNCreateGameBridge instance,
      GameCreateManager mGameCreateManager) {
    instance.mGameCreateManager = mGameCreateManager;
  }

  public static void injectMCreateGameErrorDialogNavigatorFactory(RNCreateGameBridge instance,
      CreateGameErrorDialogNavigatorFactory mCreateGameErrorDialogNavigatorFactory) {
    instance.mCreateGameErrorDialogNavigatorFactory = mCreateGameErrorDialogNavigatorFactory;
  }

  public static void injectMExceptionLogger(RNCreateGameBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
