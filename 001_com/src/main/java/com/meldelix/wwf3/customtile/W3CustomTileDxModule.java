/*
 * Dagger module that lets code asking for the W2CustomTilesRepository or CustomTileNetworkProvider
 * interface receive the injected CustomTileRepository or WFCustomTileProvider objects.
 */
package com.meldelix.wwf3.customtile;

import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.wwf3.customtile.data.CustomTileNetworkProvider;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.data.WFCustomTileProvider;

import dagger.Provides;

@dagger.Module
public class W3CustomTileDxModule {
    /* Custom Tilesets */
    @Provides
    static W2CustomTilesRepository provideW2CustomTileRepository(CustomTileRepository customTileRepository) {
        // Returns its argument unchanged, which compiles only while CustomTileRepository stays a
        // subtype of W2CustomTilesRepository.
        return customTileRepository;
    }

    @Provides
    static CustomTileNetworkProvider provideCustomTileNetworkProvider(WFCustomTileProvider wfCustomTileProvider) {
        return wfCustomTileProvider;
    }
}
