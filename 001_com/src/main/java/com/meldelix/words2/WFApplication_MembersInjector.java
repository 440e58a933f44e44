/*
 * Assigns WFApplication's three injected manager fields from Dagger providers. create wraps the
 * three providers. injectMembers takes one value from each provider per call, in feature, Facebook
 * and ZTrack order, and stores it through the static inject methods. Those methods can also set a
 * single field directly. They write the protected fields from the same package, so the fields must
 * stay visible here. Injection has to run before WFApplication.onInitialize calls featureManager,
 * zTrackManager and facebookManager.
 */
package com.meldelix.words2;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WFApplication_MembersInjector implements MembersInjector<WFApplication> {
  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  public WFApplication_MembersInjector(Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
  }

  public static MembersInjector<WFApplication> create(
      Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider) {
    return new WFApplication_MembersInjector(featureManagerProvider, facebookManagerProvider, zTrackManagerProvider);
  }

  @Override
  public final void injectMembers(WFApplication instance) {
    // Whether each get() returns a fresh or a shared object depends on the provider's binding
    // scope.
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMZTrackManager(instance, zTrackManagerProvider.get());
  }

  public static void injectMFeatureManager(WFApplication instance,
      IFeatureManager mFeatureManager) {
    instance.featureManager = mFeatureManager;
  }

  public static void injectMFacebookManager(WFApplication instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMZTrackManager(WFApplication instance,
      ZTrackManager mZTrackManager) {
    instance.zTrackManager = mZTrackManager;
  }
}
