/*
 * Exposes the module's metadata storage provider to Dagger as a Factory. get obtains ILocalStorage
 * from the stored provider on every call, forwards it to the static module method and rejects
 * null.
 */
package com.meldelix.words2.customtile;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory implements Factory<CustomTilesetMetaDataDatabaseStorage> {
    private final CustomTileDxModule module;
    private final Provider<ILocalStorage> provider;

    public CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory(CustomTileDxModule module, Provider<ILocalStorage> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override

    public final CustomTilesetMetaDataDatabaseStorage get() {
        // Preconditions.checkNotNull returns the storage unchanged when it is present. When the
        // module method yields null, it throws NullPointerException carrying the text below, which
        // stops injection.
        return Preconditions.checkNotNull(
                CustomTileDxModule.provideCustomTilesetMetaDataDatabaseStorage(this.provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomTilesetMetaDataDatabaseStorage> create(CustomTileDxModule module, Provider<ILocalStorage> provider) {
        return new CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory(module, provider);
    }

    /**
     * Calls the static provider method directly and skips get's null check; the passed module
     * instance is not used.
     */
    public static CustomTilesetMetaDataDatabaseStorage proxyProvideCustomTilesetMetaDataDatabaseStorage(CustomTileDxModule instance, ILocalStorage localStorage) {
        return CustomTileDxModule.provideCustomTilesetMetaDataDatabaseStorage(localStorage);
    }
}
