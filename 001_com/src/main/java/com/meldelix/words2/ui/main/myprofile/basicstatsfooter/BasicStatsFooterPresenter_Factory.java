/*
 * Dagger factory for the footer presenter: every get call builds a new presenter and runs the
 * stored members injector on it before returning it.
 */
package com.meldelix.words2.ui.main.myprofile.basicstatsfooter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BasicStatsFooterPresenter_Factory implements Factory<BasicStatsFooterPresenter> {
  private final MembersInjector<BasicStatsFooterPresenter> membersInjector;

  public BasicStatsFooterPresenter_Factory(
      MembersInjector<BasicStatsFooterPresenter> membersInjector) {
    // This check runs only when JVM assertions are enabled, so otherwise a null injector is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BasicStatsFooterPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new BasicStatsFooterPresenter());
  }

  /**
   * Static entry point used to obtain the factory; it wraps the injector in a new factory
   * instance.
   */
  public static Factory<BasicStatsFooterPresenter> create(
      MembersInjector<BasicStatsFooterPresenter> membersInjector) {
    return new BasicStatsFooterPresenter_Factory(membersInjector);
  }
}
