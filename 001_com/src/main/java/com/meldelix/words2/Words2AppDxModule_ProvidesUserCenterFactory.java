/*
 * Hands Dagger the Words2UserCenter held by the module's app object, reading it again on each
 * get() call and throwing if it is null.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.appmodel.Words2UserCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesUserCenterFactory implements Factory<Words2UserCenter> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesUserCenterFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UserCenter get() {
    // A null user center from the app is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.app.getUserCenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UserCenter> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesUserCenterFactory(module);
  }
}
