/*
 * Supplies status text sections to the injector. Each get() asks the stored provider for a manager
 * and builds a new section.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.motd;

import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMOTDStatusTextSection_Factory implements Factory<DebugMOTDStatusTextSection> {
  private final Provider<W3MatchOfTheDayManager> managerProvider;

  public DebugMOTDStatusTextSection_Factory(Provider<W3MatchOfTheDayManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugMOTDStatusTextSection get() {
    // Because the section reads the manager's debug info in its constructor, every get() takes a
    // fresh snapshot.
    return new DebugMOTDStatusTextSection(managerProvider.get());
  }

  public static Factory<DebugMOTDStatusTextSection> create(Provider<W3MatchOfTheDayManager> managerProvider) {
    return new DebugMOTDStatusTextSection_Factory(managerProvider);
  }

  /**
   * Static shortcut for callers that already hold a manager. It bypasses the provider and reaches
   * the package-private constructor from within the same package.
   */
  public static DebugMOTDStatusTextSection newDebugMOTDStatusTextSection(W3MatchOfTheDayManager manager) {
    return new DebugMOTDStatusTextSection(manager);
  }
}
