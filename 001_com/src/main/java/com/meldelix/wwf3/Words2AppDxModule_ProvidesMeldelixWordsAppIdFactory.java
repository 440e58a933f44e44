/*
 * Supplies an Integer app ID taken from an injected Words2Application rather than from the
 * module's own field. The factory holds the module and a Provider of the application. get() passes
 * both to provideInstance, which resolves the application and hands it to the proxy.
 */
package com.meldelix.wwf3;
import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory implements Factory<Integer> {
  public final Words2AppDxModule module;

  public final Provider<Words2Application> applicationProvider;

  public Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory(Words2AppDxModule module,
      Provider<Words2Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(module, applicationProvider);
  }

  public static Integer provideInstance(Words2AppDxModule module,
      Provider<Words2Application> applicationProvider) {
    // applicationProvider.get() runs on every get(), so the id is read again from the provider's
    // result each time rather than cached.
    return proxyProvidesMeldelixWordsAppId(module, applicationProvider.get());
  }

  public static Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory create(Words2AppDxModule module,
      Provider<Words2Application> applicationProvider) {
    return new Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory(module, applicationProvider);
  }

  public static int proxyProvidesMeldelixWordsAppId(Words2AppDxModule instance,
      Words2Application application) {
    // The module is only null-checked. The id comes from the application argument, and a null
    // application throws on the getter call.
    Objects.requireNonNull(instance);
    return application.getMeldelixWordsAppId();
  }
}
