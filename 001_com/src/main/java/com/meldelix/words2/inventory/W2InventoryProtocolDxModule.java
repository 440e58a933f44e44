/*
 * Dagger module that binds the InventoryProtocol interface to its W2InventoryProtocol
 * implementation under the @PerFragment scope.
 */
package com.meldelix.words2.inventory;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.inventory.ui.W2InventoryProtocol;

import dagger.Provides;

@dagger.Module
public class W2InventoryProtocolDxModule {

    @Provides
    @PerFragment
    static InventoryProtocol provideInventoryProtocol(W2InventoryProtocol protocol) {
        return protocol;
    }
}
