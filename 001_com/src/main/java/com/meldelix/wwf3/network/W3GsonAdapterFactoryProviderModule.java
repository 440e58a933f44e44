/*
 * Dagger module that declares no bindings and no provider methods.
 */
package com.meldelix.wwf3.network;

import dagger.Module;

@Module
public abstract class W3GsonAdapterFactoryProviderModule {
}
