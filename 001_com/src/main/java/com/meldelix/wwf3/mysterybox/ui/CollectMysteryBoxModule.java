/*
 * Dagger module for one collection screen: it carries the fragment and the values that describe
 * the box being collected, and it supplies the screen's presenter. The per-value factory classes
 * in this package read these package-private fields directly, so each value is fixed when the
 * module is built.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.Provides;

@dagger.Module
public class CollectMysteryBoxModule {
  /**
   * The fragment, package id and box type are null-checked when provided; the taxonomy fields and
   * both overrides may be null.
   */
  CollectMysteryBoxFragment fragment;
  long claimableId;
  String packageId;
  MysteryBoxType mysteryBoxType;
  String taxonomyClass;
  String taxonomyGenus;
  String titleOverride;
  String subtitleOverride;

  public CollectMysteryBoxModule(CollectMysteryBoxFragment fragment,
                                 long claimableId,
                                 String packageId,
                                 MysteryBoxType mysteryBoxType,
                                 String taxonomyClass,
                                 String taxonomyGenus,
                                 String titleOverride,
                                 String subtitleOverride) {
    this.fragment = fragment;
    this.claimableId = claimableId;
    this.packageId = packageId;
    this.mysteryBoxType = mysteryBoxType;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
    this.titleOverride = titleOverride;
    this.subtitleOverride = subtitleOverride;
  }

  /**
   * Scoped per fragment, so the fragment's component reuses one presenter, built by the factory
   * with the fragment as its view.
   */
  @Provides
  @PerFragment
  static CollectMysteryBoxPresenter providePresenter(CollectMysteryBoxPresenterFactory presenterFactory, CollectMysteryBoxFragment fragment) {
    return presenterFactory.create(fragment);
  }
}
