/*
 * Supplies the Branch instance tied to the module's application, by calling Branch.getInstance.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.branch.referral.Branch;

public final class Words2AppDxModule_ProvideBranchFactory implements Factory<Branch> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideBranchFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Branch get() {
    // Looked up on every get(). A null result fails with a NullPointerException carrying the
    // quoted message.
    return Preconditions.checkNotNull(Branch.getInstance(module.application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Branch> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideBranchFactory(module);
  }

  public static Branch proxyProvideBranch(Words2AppDxModule instance) {
    // Repeats the same lookup without the null check.
    return Branch.getInstance(instance.application);
  }
}
