/*
 * Builds XPromoRepository instances for Dagger. It holds one Provider per constructor dependency,
 * and get() pulls an instance from each and passes them to the @Inject constructor in its
 * parameter order.
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoRepository_Factory implements Factory<XPromoRepository> {
  /**
   * Supplies the WFXPromoProvider passed as the repository's provider argument.
   */
  private final Provider<WFXPromoProvider> promoProvider;

  private final Provider<XPromoStorageService> storageServiceProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public XPromoRepository_Factory(
      Provider<WFXPromoProvider> promoProvider,
      Provider<XPromoStorageService> storageServiceProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.promoProvider = promoProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Each call constructs a new repository; this method itself keeps no instance.
   */
  @Override
  public XPromoRepository get() {
    return new XPromoRepository(
        promoProvider.get(),
        storageServiceProvider.get(),
        userCenterProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four Providers.
   */
  public static Factory<XPromoRepository> create(
      Provider<WFXPromoProvider> promoProvider,
      Provider<XPromoStorageService> storageServiceProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new XPromoRepository_Factory(
        promoProvider, storageServiceProvider, userCenterProvider, exceptionLoggerProvider);
  }
}
