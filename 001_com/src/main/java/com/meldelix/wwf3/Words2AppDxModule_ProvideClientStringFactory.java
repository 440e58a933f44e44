/*
 * Dagger factory that builds the client string from two dependencies instead of from module
 * fields. One is a String from stringProvider and the other is the AppSku. On each get,
 * provideInstance resolves both providers and passes their values to the static proxy, which joins
 * them.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideClientStringFactory implements Factory<String> {
  public final Words2AppDxModule module;

  /**
   * The graph supplies which String binding this is, and this factory only calls get on it.
   */
  public final Provider<String> stringProvider;

  public final Provider<WFApplication.AppSku> appSkuProvider;

  public Words2AppDxModule_ProvideClientStringFactory(Words2AppDxModule module,
      Provider<String> stringProvider, Provider<WFApplication.AppSku> appSkuProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.appSkuProvider = appSkuProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, stringProvider, appSkuProvider);
  }

  public static String provideInstance(Words2AppDxModule module, Provider<String> stringProvider,
      Provider<WFApplication.AppSku> appSkuProvider) {
    // Both providers are resolved on every call, so each get builds a new string from their
    // current values.
    return proxyProvideClientString(module, stringProvider.get(), appSkuProvider.get());
  }

  public static Words2AppDxModule_ProvideClientStringFactory create(Words2AppDxModule module,
      Provider<String> stringProvider, Provider<WFApplication.AppSku> appSkuProvider) {
    return new Words2AppDxModule_ProvideClientStringFactory(module, stringProvider, appSkuProvider);
  }

  public static String proxyProvideClientString(Words2AppDxModule instance, String s,
      WFApplication.AppSku appSku) {
    // Plain concatenation with no separator, so a string "ab" and a qualifier "cd" give "abcd". A
    // null s becomes the text "null", so this check cannot fail here. A null appSku throws a
    // NullPointerException before the check is reached.
    return Preconditions.checkNotNull(s + appSku.getAppSkuQualifierString(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
