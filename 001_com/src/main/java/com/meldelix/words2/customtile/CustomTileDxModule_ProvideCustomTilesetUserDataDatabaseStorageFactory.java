/*
 * Wraps the module's user-data storage provider as a Dagger Factory. get reads ILocalStorage from
 * the injected provider, forwards it to the static module method and throws if the storage comes
 * back null.
 */
package com.meldelix.words2.customtile;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory implements Factory<CustomTilesetUserDataDatabaseStorage> {
    private final CustomTileDxModule module;
    private final Provider<ILocalStorage> provider;

    public CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory(CustomTileDxModule module, Provider<ILocalStorage> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override

    public final CustomTilesetUserDataDatabaseStorage get() {
        // The provider is queried again on each get, so this factory holds no cached storage of
        // its own. A null return throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(
                CustomTileDxModule.provideCustomTilesetUserDataDatabaseStorage(this.provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomTilesetUserDataDatabaseStorage> create(CustomTileDxModule module, Provider<ILocalStorage> provider) {
        return new CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory(module, provider);
    }

    /**
     * Direct route to the static provider method, with no null check; the module argument is not
     * used.
     */
    public static CustomTilesetUserDataDatabaseStorage proxyProvideCustomTilesetUserDataDatabaseStorage(CustomTileDxModule instance, ILocalStorage localStorage) {
        return CustomTileDxModule.provideCustomTilesetUserDataDatabaseStorage(localStorage);
    }
}
