/*
 * Assigns the three @Inject fields of RNChallengesBridge from providers. The constructor or create
 * stores the providers, and they are read only inside injectMembers, one value each. Each value is
 * written through a static setter that reaches the package-private field. injectMembers fills all
 * three fields before it returns, and each setter may also be called alone.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNChallengesBridge_MembersInjector implements MembersInjector<RNChallengesBridge> {
  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<ChallengeStorageService> challengeStorageServiceProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; no value is fetched yet.
   */
  public RNChallengesBridge_MembersInjector(Provider<ChallengeManager> challengeManagerProvider,
      Provider<ChallengeStorageService> challengeStorageServiceProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.challengeManagerProvider = challengeManagerProvider;
    this.challengeStorageServiceProvider = challengeStorageServiceProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<RNChallengesBridge> create(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<ChallengeStorageService> challengeStorageServiceProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RNChallengesBridge_MembersInjector(challengeManagerProvider,
        challengeStorageServiceProvider, exceptionLoggerProvider);
  }

  @Override
  public final void injectMembers(RNChallengesBridge instance) {
    // Sets the manager, then the storage service, then the exception logger; each provider is
    // queried once per call.
    injectMChallengeManager(instance, challengeManagerProvider.get());
    injectMChallengeStorageService(instance, challengeStorageServiceProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Sets the manager through which both status-mode writes and opt-status handling go.
   */
  public static void injectMChallengeManager(RNChallengesBridge instance,
      ChallengeManager mChallengeManager) {
    instance.mChallengeManager = mChallengeManager;
  }

  /**
   * Sets the storage service that is read once to seed the status-mode observable.
   */
  public static void injectMChallengeStorageService(RNChallengesBridge instance,
      ChallengeStorageService mChallengeStorageService) {
    instance.mChallengeStorageService = mChallengeStorageService;
  }

  /**
   * Sets the logger that receives the exceptions caught in handleOptStatusResponse.
   */
  public static void injectMExceptionLogger(RNChallengesBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
