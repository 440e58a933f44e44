/*
 * Dagger factory that provides the module's AppSku. get passes through provideInstance to the
 * static proxy, and that proxy reads the module field.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideAppSkuFactory implements Factory<WFApplication.AppSku> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideAppSkuFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public WFApplication.AppSku get() {
    return provideInstance(module);
  }

  public static WFApplication.AppSku provideInstance(Words2AppDxModule module) {
    return proxyProvideAppSku(module);
  }

  public static Words2AppDxModule_ProvideAppSkuFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideAppSkuFactory(module);
  }

  public static WFApplication.AppSku proxyProvideAppSku(Words2AppDxModule instance) {
    // The field is public and not final, so each call returns whatever the field holds at that
    // moment. A null value throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.appSku, "Cannot return null from a non-@Nullable @Provides method");
  }
}
