/*
 * Dagger factory that constructs DebugExperimentDetailsTextSection, resolving the EOSManager from
 * its provider on each get() so every call yields a new section. The static create builds the
 * factory itself, and newDebugExperimentDetailsTextSection constructs a section from an already
 * resolved manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugExperimentDetailsTextSection_Factory implements Factory<DebugExperimentDetailsTextSection> {
  public final Provider<EOSManager> eosManagerProvider;

  public DebugExperimentDetailsTextSection_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public DebugExperimentDetailsTextSection get() {
    return provideInstance(eosManagerProvider);
  }

  public static DebugExperimentDetailsTextSection_Factory create(
      Provider<EOSManager> eosManagerProvider) {
    return new DebugExperimentDetailsTextSection_Factory(eosManagerProvider);
  }

  public static DebugExperimentDetailsTextSection provideInstance(
      Provider<EOSManager> eosManagerProvider) {
    // Only the manager is supplied here; which experiment the section shows is not part of
    // construction.
    return new DebugExperimentDetailsTextSection(eosManagerProvider.get());
  }

  public static DebugExperimentDetailsTextSection newDebugExperimentDetailsTextSection(
      EOSManager eosManager) {
    return new DebugExperimentDetailsTextSection(eosManager);
  }
}
