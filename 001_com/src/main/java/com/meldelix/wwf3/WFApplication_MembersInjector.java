/*
 * Fills the three @Inject fields of a WFApplication. Each injectMembers call takes one value from
 * each provider, in the order feature manager, Facebook manager, ZTrack manager, and writes it
 * straight into the public field. The static inject methods each set a single field, so a caller
 * can assign one dependency without a provider; create only wraps the three providers.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WFApplication_MembersInjector implements MembersInjector<WFApplication> {
  public final Provider<IFeatureManager> featureManagerProvider;

  public final Provider<FacebookManager> facebookManagerProvider;

  public final Provider<ZTrackManager> zTrackManagerProvider;

  public WFApplication_MembersInjector(Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
  }

  @Override
  public void injectMembers(WFApplication instance) {
    // Values are only assigned here and nothing is read, so this must happen before onInitialize
    // uses these fields.
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMZTrackManager(instance, zTrackManagerProvider.get());
  }

  public static MembersInjector<WFApplication> create(
      Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider) {
    return new WFApplication_MembersInjector(featureManagerProvider, facebookManagerProvider, zTrackManagerProvider);
  }

  /**
   * The M-prefixed parameter names differ from the field names, but each method writes the
   * matching field directly.
   */
  public static void injectMFeatureManager(WFApplication instance, IFeatureManager mFeatureManager) {
    instance.featureManager = mFeatureManager;
  }

  public static void injectMFacebookManager(WFApplication instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMZTrackManager(WFApplication instance, ZTrackManager mZTrackManager) {
    instance.zTrackManager = mZTrackManager;
  }
}
