/*
 * Fills the five injected fields of RNInventoryBridge from providers captured at construction:
 * delegate, InventoryManager, RNUtilityHelper, ExceptionLogger and Gson. Each injectMembers call
 * fetches one value per provider and writes the values in that order through the static inject
 * methods, which also let a caller set a single field. The Gson provider carries no qualifier
 * here, so the binding it supplies is whatever the builder of this injector passes in.
 */
package com.meldelix.words2.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNInventoryBridge_MembersInjector implements MembersInjector<RNInventoryBridge> {
  private final Provider<RNInventoryBridge.IDelegate> delegateProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Gson> gsonProvider;

  public RNInventoryBridge_MembersInjector(Provider<RNInventoryBridge.IDelegate> delegateProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider) {
    this.delegateProvider = delegateProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns the same injector as the constructor, typed as MembersInjector, and takes the
   * providers in the same order.
   */
  public static MembersInjector<RNInventoryBridge> create(
      Provider<RNInventoryBridge.IDelegate> delegateProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider) {
    return new RNInventoryBridge_MembersInjector(delegateProvider, inventoryManagerProvider, rnUtilityHelperProvider, exceptionLoggerProvider, gsonProvider);
  }

  /**
   * The bridge's onFetchInventory reads four of these fields together: the manager, the helper,
   * the logger and Gson. A bridge is only ready for that call once all five writes have finished.
   */
  @Override
  public void injectMembers(RNInventoryBridge instance) {
    injectMDelegate(instance, delegateProvider.get());
    injectMInventoryManager(instance, inventoryManagerProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMGson(instance, gsonProvider.get());
  }

  public static void injectMDelegate(RNInventoryBridge instance,
      RNInventoryBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }

  public static void injectMInventoryManager(RNInventoryBridge instance,
      InventoryManager mInventoryManager) {
    instance.mInventoryManager = mInventoryManager;
  }

  public static void injectMRNUtilityHelper(RNInventoryBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMExceptionLogger(RNInventoryBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  /**
   * Stores whichever Gson is given. Nothing here checks that it is the named instance.
   */
  public static void injectMGson(RNInventoryBridge instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
