/*
 * Supplies XPromoRepository instances for Dagger by keeping one provider per constructor
 * dependency. On each get() it asks every provider for a value and passes the four values to the
 * constructor in order: transport provider, storage, user center, exception logger. The static
 * create() only wraps the constructor.
 */
package com.meldelix.wfframework.xpromo;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.network.xpromo.WFXPromoProvider;
import com.meldelix.wfframework.xpromo.datamodel.XPromoStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoRepository_Factory implements Factory<XPromoRepository> {
  private final Provider<WFXPromoProvider> wfXPromoProviderProvider;
  private final Provider<XPromoStorageService> storageServiceProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public XPromoRepository_Factory(
      Provider<WFXPromoProvider> wfXPromoProviderProvider,
      Provider<XPromoStorageService> storageServiceProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    // The asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws at the first get().
    assert wfXPromoProviderProvider != null;
    this.wfXPromoProviderProvider = wfXPromoProviderProvider;
    assert storageServiceProvider != null;
    this.storageServiceProvider = storageServiceProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public XPromoRepository get() {  
    // Nothing is cached here; each get() builds a fresh repository with its own lastResultHash and
    // milestoneSyncData.
    return new XPromoRepository(
        wfXPromoProviderProvider.get(),
        storageServiceProvider.get(),
        userCenterProvider.get(),
        exceptionLoggerProvider.get());
  }

  public static Factory<XPromoRepository> create(
      Provider<WFXPromoProvider> wfXPromoProviderProvider,
      Provider<XPromoStorageService> storageServiceProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new XPromoRepository_Factory(
        wfXPromoProviderProvider,
        storageServiceProvider,
        userCenterProvider,
        exceptionLoggerProvider);
  }
}
