/*
 * Supplies three custom tileset storage objects to Dagger's object graph. Each provider method
 * takes the injected ILocalStorage and returns the matching storage that ILocalStorage already
 * holds, so no storage is built here.
 */
package com.meldelix.words2.customtile;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;

import dagger.Provides;

/**
 * Every provider method is static, so Dagger can call them without creating this module.
 */
@dagger.Module
public class CustomTileDxModule {

    @Provides
    static CustomTilesetDatabaseStorage provideCustomTilesetDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getCustomTilesetDatabaseStorage();
    }

    @Provides
    static CustomTilesetMetaDataDatabaseStorage provideCustomTilesetMetaDataDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getCustomTilesetMetaDataDatabaseStorage();
    }

    @Provides
    static CustomTilesetUserDataDatabaseStorage provideCustomTilesetUserDataDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getCustomTilesetUserDataDatabaseStorage();
    }

}
