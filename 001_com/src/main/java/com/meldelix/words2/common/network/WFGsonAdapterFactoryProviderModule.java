/*
 * Dagger module that declares no bindings or providers.
 */
package com.meldelix.words2.common.network;

import dagger.Module;

@Module
public abstract class WFGsonAdapterFactoryProviderModule {

}
