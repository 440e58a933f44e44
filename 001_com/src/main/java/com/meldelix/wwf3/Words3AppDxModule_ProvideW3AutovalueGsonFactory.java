/*
 * Dagger factory that builds the Gson instance with both the Words3 and the shared Words2 type
 * adapter factories registered. get() passes through provideInstance to
 * proxyProvideW3AutovalueGson, which creates a new Gson on every call, because this class caches
 * nothing.
 */
package com.meldelix.wwf3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;
import com.meldelix.wwf3.network.W3GsonAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class Words3AppDxModule_ProvideW3AutovalueGsonFactory implements Factory<Gson> {
  public final Words3AppDxModule module;
  
  public Words3AppDxModule_ProvideW3AutovalueGsonFactory(Words3AppDxModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {  
    return provideInstance(module);
  }

  public static Words3AppDxModule_ProvideW3AutovalueGsonFactory create(Words3AppDxModule module) {
   return new Words3AppDxModule_ProvideW3AutovalueGsonFactory(module);
  }
  public static Gson provideInstance(Words3AppDxModule module) {
    return proxyProvideW3AutovalueGson(module);
  }

  public static Gson proxyProvideW3AutovalueGson(Words3AppDxModule instance) {
    Objects.requireNonNull(instance);
    // When both factories can handle the same type, Gson uses the one registered later, which here
    // is WFGsonAdapterFactory.
    return Preconditions.checkNotNull(
        new GsonBuilder().
        registerTypeAdapterFactory(W3GsonAdapterFactory.create()).
        registerTypeAdapterFactory(WFGsonAdapterFactory.create()).create(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
