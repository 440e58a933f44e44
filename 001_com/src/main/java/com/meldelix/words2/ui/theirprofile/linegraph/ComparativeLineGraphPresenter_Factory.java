/*
 * Dagger factory that builds a ComparativeLineGraphPresenter on each get call. It calls the
 * no-argument constructor, then runs the members injector on the new instance before returning it.
 */
package com.meldelix.words2.ui.theirprofile.linegraph;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ComparativeLineGraphPresenter_Factory implements Factory<ComparativeLineGraphPresenter> {
  private final MembersInjector<ComparativeLineGraphPresenter> membersInjector;

  public ComparativeLineGraphPresenter_Factory(
      MembersInjector<ComparativeLineGraphPresenter> membersInjector) {
    // This check runs only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ComparativeLineGraphPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ComparativeLineGraphPresenter());
  }

  public static Factory<ComparativeLineGraphPresenter> create(
      MembersInjector<ComparativeLineGraphPresenter> membersInjector) {
    return new ComparativeLineGraphPresenter_Factory(membersInjector);
  }
}
