/*
 * Builds ClaimableManager instances from four providers: the inventory provider, the claimable
 * repository, the extended claim serializer and the exception logger. create wraps the given
 * providers in a new factory, which keeps them for later get calls.
 */
package com.meldelix.words2.claimable.domain;

import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.claimable.data.ExtendedClaimSerializer;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.WFInventoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimableManager_Factory implements Factory<ClaimableManager> {
  /**
   * Supplies the concrete WFInventoryProvider type, which the manager stores as an
   * InventoryProvider.
   */
  private final Provider<WFInventoryProvider> inventoryProviderProvider;

  private final Provider<ClaimableRepository> claimableRepositoryProvider;

  private final Provider<ExtendedClaimSerializer> extendedClaimSerializerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ClaimableManager_Factory(
      Provider<WFInventoryProvider> inventoryProviderProvider,
      Provider<ClaimableRepository> claimableRepositoryProvider,
      Provider<ExtendedClaimSerializer> extendedClaimSerializerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.inventoryProviderProvider = inventoryProviderProvider;
    this.claimableRepositoryProvider = claimableRepositoryProvider;
    this.extendedClaimSerializerProvider = extendedClaimSerializerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final ClaimableManager get() {
    // Each call constructs a new manager and pulls one fresh value from every provider. The
    // arguments are passed in the constructor's parameter order, so reordering either side means
    // keeping them aligned.
    return new ClaimableManager(
        inventoryProviderProvider.get(),
        claimableRepositoryProvider.get(),
        extendedClaimSerializerProvider.get(),
        exceptionLoggerProvider.get());
  }

  public static Factory<ClaimableManager> create(
      Provider<WFInventoryProvider> inventoryProviderProvider,
      Provider<ClaimableRepository> claimableRepositoryProvider,
      Provider<ExtendedClaimSerializer> extendedClaimSerializerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // A new factory is returned on every call, because each one holds its own set of providers.
    return new ClaimableManager_Factory(
        inventoryProviderProvider,
        claimableRepositoryProvider,
        extendedClaimSerializerProvider,
        exceptionLoggerProvider);
  }
}
