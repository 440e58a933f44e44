/*
 * Dagger members injector for WFApplication: it keeps one provider for each injected field, and
 * injectMembers takes a value from each provider and writes it directly into the matching field.
 * The static injectM helpers each set one field from a given provider. create only forwards its
 * providers to the constructor.
 */
package com.meldelix.wfframework;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.remoteservice.IRemoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WFApplication_MembersInjector implements MembersInjector<WFApplication> {
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<IRemoteService> remoteServiceProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<ZTrackManager> zTrackManagerProvider;

  public WFApplication_MembersInjector(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<IRemoteService> remoteServiceProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider is accepted and
    // fails the first time it is used.
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert zTrackManagerProvider != null;
    this.zTrackManagerProvider = zTrackManagerProvider;
  }

  public static MembersInjector<WFApplication> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<IRemoteService> remoteServiceProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider) {  
    return new WFApplication_MembersInjector(
        inventoryManagerProvider, remoteServiceProvider, featureManagerProvider, facebookManagerProvider, zTrackManagerProvider);
  }

  @Override
  public final void injectMembers(WFApplication instance) {  
    // Rejects a null target before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection; whether it hands back a shared or a new object
    // depends on its binding.
    instance.inventoryManager = inventoryManagerProvider.get();
    instance.remoteService = remoteServiceProvider.get();
    instance.featureManager = featureManagerProvider.get();
    instance.facebookManager = facebookManagerProvider.get();
    // Only zTrackManager is public; the other fields are package-private or protected, and this
    // class can write them because it is in the same package.
    instance.zTrackManager = zTrackManagerProvider.get();
  }

  /**
   * Sets only inventoryManager and leaves the other fields unchanged; it has no null check on
   * instance, so a null target throws NullPointerException. The helpers below work the same way
   * for their own fields.
   */
  public static void injectMInventoryManager(WFApplication instance,
      Provider<InventoryManager> inventoryManagerProvider) {
    instance.inventoryManager = inventoryManagerProvider.get();
  }

  public static void injectMRemoteService(WFApplication instance,
      Provider<IRemoteService> remoteServiceProvider) {
    instance.remoteService = remoteServiceProvider.get();
  }

  public static void injectMFeatureManager(WFApplication instance,
      Provider<IFeatureManager> featureManagerProvider) {
    instance.featureManager = featureManagerProvider.get();
  }

  public static void injectMFacebookManager(WFApplication instance,
      Provider<FacebookManager> facebookManagerProvider) {
    instance.facebookManager = facebookManagerProvider.get();
  }

  public static void injectMZTrackManager(WFApplication instance,
      Provider<ZTrackManager> zTrackManagerProvider) {
    instance.zTrackManager = zTrackManagerProvider.get();
  }
}
