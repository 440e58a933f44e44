/*
 * A Dagger factory that builds ZLiveSSOManager from five providers: context, AuthRepository,
 * ZLMCManager, ZLiveSSO and ExceptionLogger. get() resolves every provider at call time and
 * constructs a new manager on each call. Each construction runs the manager's constructor, which
 * sets the library's debug mode and calls init again. The static helpers offer the same
 * construction either from providers or from ready values.
 */
package com.meldelix.wwf3.zlivesso.domain;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import android.content.Context;

import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLiveSSOManager_Factory implements Factory<ZLiveSSOManager> {
  /**
   * Supplies the context that becomes the manager's first constructor argument; the argument order
   * below must match the constructor's parameter order.
   */
  public final Provider<Context> contextProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<ZLMCManager> zlmcManagerProvider;

  public final Provider<ZLiveSSO> liveSSOProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ZLiveSSOManager_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<ZLMCManager> zlmcManagerProvider,
      Provider<ZLiveSSO> liveSSOProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.liveSSOProvider = liveSSOProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Builds a new instance on every call; this factory keeps no instance of its own.
   */
  @Override
  public ZLiveSSOManager get() {  
    return new ZLiveSSOManager(
        contextProvider.get(), authRepositoryProvider.get(), zlmcManagerProvider.get(), liveSSOProvider.get(), exceptionLoggerProvider.get()
    );
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static ZLiveSSOManager_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<ZLMCManager> zlmcManagerProvider,
      Provider<ZLiveSSO> liveSSOProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new ZLiveSSOManager_Factory(
        contextProvider, authRepositoryProvider, zlmcManagerProvider, liveSSOProvider, exceptionLoggerProvider);
  }
  
  /**
   * Same as get() but static, resolving each given provider once for this one instance.
   */
  public static ZLiveSSOManager provideInstance(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<ZLMCManager> zlmcManagerProvider,
      Provider<ZLiveSSO> liveSSOProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
 return new ZLiveSSOManager(
  contextProvider.get(), authRepositoryProvider.get(), zlmcManagerProvider.get(), liveSSOProvider.get(), exceptionLoggerProvider.get()
  );
  }
  
  /**
   * Builds directly from already-resolved dependencies, with no providers involved.
   */
  public static ZLiveSSOManager newZLiveSSOManager(Context context, AuthRepository authRepository,
      ZLMCManager zlmcManager, ZLiveSSO liveSsoProvider, ExceptionLogger exceptionLogger) {  
    return new ZLiveSSOManager(
        context, authRepository, zlmcManager, liveSsoProvider, exceptionLogger);
  }
}
