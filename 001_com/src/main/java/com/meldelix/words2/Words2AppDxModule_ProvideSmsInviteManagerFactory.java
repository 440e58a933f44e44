/*
 * Supplies an SmsInviteManager to Dagger by calling the static
 * Words2AppDxModule.provideSmsInviteManager on each get() and throwing if the result is null.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideSmsInviteManagerFactory implements Factory<SmsInviteManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideSmsInviteManagerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SmsInviteManager get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideSmsInviteManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create builds the same object as the public constructor, for code that wires factories through
   * static methods.
   */
  public static Factory<SmsInviteManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideSmsInviteManagerFactory(module);
  }
}
