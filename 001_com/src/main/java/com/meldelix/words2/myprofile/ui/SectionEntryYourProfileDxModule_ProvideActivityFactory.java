/*
 * Factory that produces the activity from the module on each get call and refuses a null result.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SectionEntryYourProfileDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final SectionEntryYourProfileDxModule module;

  public SectionEntryYourProfileDxModule_ProvideActivityFactory(SectionEntryYourProfileDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // If provideActivity returns null, this throws a NullPointerException with this message
    // instead of handing out a null activity.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the given module in a new factory.
   */
  public static Factory<Words2UXBaseActivity> create(SectionEntryYourProfileDxModule module) {
    return new SectionEntryYourProfileDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link SectionEntryYourProfileDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(SectionEntryYourProfileDxModule instance) {
    return instance.provideActivity();
  }
}
