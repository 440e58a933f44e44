/*
 * Supplies HelpSectionNavigatorFactory objects through a Dagger Factory. The factory takes no
 * dependencies, so create hands back the single shared INSTANCE.
 */
package com.meldelix.wwf3.helpshift.ui;

import dagger.internal.Factory;

public final class HelpSectionNavigatorFactory_Factory implements Factory<HelpSectionNavigatorFactory> {
  public static final HelpSectionNavigatorFactory_Factory INSTANCE = new HelpSectionNavigatorFactory_Factory();

  @Override
  public HelpSectionNavigatorFactory get() {
    // get, provideInstance and newHelpSectionNavigatorFactory each return a fresh factory on every
    // call.
    return provideInstance();
  }

  public static HelpSectionNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static HelpSectionNavigatorFactory provideInstance() {
    return new HelpSectionNavigatorFactory();
  }

  public static HelpSectionNavigatorFactory newHelpSectionNavigatorFactory() {
    return new HelpSectionNavigatorFactory();
  }
}
