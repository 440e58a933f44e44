/*
 * Dagger module that declares no bindings and includes no other modules.
 */
package com.meldelix.wwf3.common.network;

import dagger.Module;

@Module
public abstract class WFGsonAdapterFactoryProviderModule {
}
