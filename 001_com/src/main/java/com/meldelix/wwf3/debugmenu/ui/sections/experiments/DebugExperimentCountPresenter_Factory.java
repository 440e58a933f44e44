/*
 * Supplies DebugExperimentCountPresenter instances to Dagger: get() pulls an EOSManager from the
 * stored provider on each call and passes it to the presenter's constructor, while the static
 * helpers build either the factory or the presenter directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentCountPresenter_Factory implements Factory<DebugExperimentCountPresenter> {
  public final Provider<EOSManager> managerProvider;

  public DebugExperimentCountPresenter_Factory(Provider<EOSManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugExperimentCountPresenter get() {
    return provideInstance(managerProvider);
  }

  public static DebugExperimentCountPresenter_Factory create(Provider<EOSManager> managerProvider) {
    return new DebugExperimentCountPresenter_Factory(managerProvider);
  }

  public static DebugExperimentCountPresenter provideInstance(Provider<EOSManager> managerProvider) {
    // The manager is resolved just before construction, so the presenter counts the optimizations
    // the manager reports at that moment.
    return new DebugExperimentCountPresenter(managerProvider.get());
  }

  public static DebugExperimentCountPresenter newDebugExperimentCountPresenter(
      EOSManager manager) {
    return new DebugExperimentCountPresenter(manager);
  }
}
