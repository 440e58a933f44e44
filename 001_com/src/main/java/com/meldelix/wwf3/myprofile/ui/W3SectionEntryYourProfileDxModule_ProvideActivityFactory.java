/*
 * Adapts the module's provideActivity to a Factory. get calls the module on every request and
 * rejects a null result with a NullPointerException carrying the quoted message.
 * proxyProvideActivity calls the method directly, without that check. create only wraps the
 * module.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SectionEntryYourProfileDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3SectionEntryYourProfileDxModule module;

  public W3SectionEntryYourProfileDxModule_ProvideActivityFactory(
      W3SectionEntryYourProfileDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3SectionEntryYourProfileDxModule module) {
    return new W3SectionEntryYourProfileDxModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link W3SectionEntryYourProfileDxModule#provideActivity()}. */
  public static Words2UXBaseActivity proxyProvideActivity(
      W3SectionEntryYourProfileDxModule instance) {
    return instance.provideActivity();
  }
}
