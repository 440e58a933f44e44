/*
 * Dagger factory for MysteryBoxRepository. Each get call resolves the storage, logger and
 * claimable manager providers and builds a new repository, which loads saved boxes and subscribes
 * to the claimable streams in its constructor. create only wraps the three providers, and
 * newMysteryBoxRepository builds one directly from ready instances.
 */
package com.meldelix.words2.mysterybox.data;

import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxRepository_Factory implements Factory<MysteryBoxRepository> {
  private final Provider<MysteryBoxDatabaseStorage> storageProvider;

  private final Provider<ExceptionLogger> loggerProvider;

  private final Provider<ClaimableManager> managerProvider;

  public MysteryBoxRepository_Factory(Provider<MysteryBoxDatabaseStorage> storageProvider,
      Provider<ExceptionLogger> loggerProvider, Provider<ClaimableManager> managerProvider) {
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final MysteryBoxRepository get() {
    // The providers are resolved in constructor argument order each time get is called.
    return new MysteryBoxRepository(
        storageProvider.get(), loggerProvider.get(), managerProvider.get());
  }

  public static Factory<MysteryBoxRepository> create(
      Provider<MysteryBoxDatabaseStorage> storageProvider,
      Provider<ExceptionLogger> loggerProvider,
      Provider<ClaimableManager> managerProvider) {
    return new MysteryBoxRepository_Factory(storageProvider, loggerProvider, managerProvider);
  }

  /** Proxies {@link MysteryBoxRepository com.meldelix.words2.mysterybox.data.MysteryBoxRepository(MysteryBoxDatabaseStorage, ExceptionLogger, ClaimableManager)}. */
  public static MysteryBoxRepository newMysteryBoxRepository(MysteryBoxDatabaseStorage storage,
      ExceptionLogger exceptionLogger, ClaimableManager claimableManager) {
    // Skips the providers, so the caller supplies already-built dependencies.
    return new MysteryBoxRepository(storage, exceptionLogger, claimableManager);
  }
}
