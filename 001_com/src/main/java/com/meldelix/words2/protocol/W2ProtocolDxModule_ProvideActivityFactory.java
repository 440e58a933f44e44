/*
 * Supplies the activity held by a W2ProtocolDxModule as an injectable Words2UXBaseActivity,
 * reading the module's field on every get call.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ProtocolDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W2ProtocolDxModule module;

  public W2ProtocolDxModule_ProvideActivityFactory(W2ProtocolDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {  
    // If the module was built with a null activity, this throws a NullPointerException with the
    // message below instead of handing null on.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W2ProtocolDxModule module) {  
    return new W2ProtocolDxModule_ProvideActivityFactory(module);
  }
}
