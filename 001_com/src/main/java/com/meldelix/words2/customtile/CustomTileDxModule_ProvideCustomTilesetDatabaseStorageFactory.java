/*
 * Adapts the module's tileset storage provider to Dagger's Factory interface. get fetches
 * ILocalStorage from the held provider, passes it to the static module method and refuses a null
 * result.
 */
package com.meldelix.words2.customtile;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory implements Factory<CustomTilesetDatabaseStorage> {
    private final CustomTileDxModule module;
    private final Provider<ILocalStorage> provider;

    public CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory(CustomTileDxModule module, Provider<ILocalStorage> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override

    public final CustomTilesetDatabaseStorage get() {
        // Each call asks the provider for ILocalStorage again, so any reuse of instances depends
        // on that provider. A null storage throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                CustomTileDxModule.provideCustomTilesetDatabaseStorage(this.provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomTilesetDatabaseStorage> create(CustomTileDxModule module, Provider<ILocalStorage> provider) {
        return new CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory(module, provider);
    }

    /**
     * Calls the static module method directly, without the null check that get applies; the
     * instance argument is not used.
     */
    public static CustomTilesetDatabaseStorage proxyProvideCustomTilesetDatabaseStorage(CustomTileDxModule instance, ILocalStorage localStorage) {
        return CustomTileDxModule.provideCustomTilesetDatabaseStorage(localStorage);
    }
}
