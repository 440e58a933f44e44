/*
 * Dagger factory for HelpshiftManager that keeps four providers and resolves all of them each time
 * an instance is built, in the order the manager constructor takes them: application, user center,
 * registration use case, exception logger.
 */
package com.meldelix.wwf3.helpshift.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpshiftManager_Factory implements Factory<HelpshiftManager> {
  public final Provider<Words2Application> applicationProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<RegisterHelpshiftUseCase> registerUseCaseProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Stores the providers only; nothing is resolved at construction.
   */
  public HelpshiftManager_Factory(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<RegisterHelpshiftUseCase> registerUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Returns a new manager on each call; this method itself keeps no shared instance.
   */
  @Override
  public HelpshiftManager get() {  
    return provideInstance(applicationProvider, userCenterProvider, registerUseCaseProvider, exceptionLoggerProvider);
  }

  /**
   * Static form of the constructor for wiring code.
   */
  public static HelpshiftManager_Factory create(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<RegisterHelpshiftUseCase> registerUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new HelpshiftManager_Factory(applicationProvider, userCenterProvider, registerUseCaseProvider, exceptionLoggerProvider);
  }

  /** Proxies {@link HelpshiftManager#HelpshiftManager(Words2Application, Words2UserCenter, RegisterHelpshiftUseCase, ExceptionLogger)}. */
  public static HelpshiftManager newHelpshiftManager(Words2Application application, Words2UserCenter userCenter, RegisterHelpshiftUseCase registerHelpshiftUseCase, ExceptionLogger exceptionLogger) {  
    return new HelpshiftManager(application, userCenter, registerHelpshiftUseCase, exceptionLogger);
  }

  /**
   * Each provider's get runs once per instance, left to right, and the new manager starts with an
   * empty metaData cache.
   */
  public static HelpshiftManager provideInstance(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<RegisterHelpshiftUseCase> registerUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new HelpshiftManager(applicationProvider.get(), userCenterProvider.get(), registerUseCaseProvider.get(), exceptionLoggerProvider.get());
  }
}
