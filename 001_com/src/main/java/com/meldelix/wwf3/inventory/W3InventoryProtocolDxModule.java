/*
 * Binds InventoryProtocol to W3InventoryProtocol in the PerFragment scope by returning the
 * injected instance unchanged.
 */
package com.meldelix.wwf3.inventory;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.wwf3.inventory.ui.W3InventoryProtocol;

import dagger.Module;
import dagger.Provides;

@Module
public class W3InventoryProtocolDxModule {

    @PerFragment
    @Provides
    static InventoryProtocol provideInventoryProtocol(W3InventoryProtocol protocol) { return protocol; }

}
