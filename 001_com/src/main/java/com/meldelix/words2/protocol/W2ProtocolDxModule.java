/*
 * Dependency-injection module that binds the inventory, hindsight and move protocol interfaces,
 * each as a singleton within the component that uses it. The inventory and move bindings return
 * the injected implementation unchanged. The hindsight binding builds a new W2HindsightProtocol
 * from the injected InventoryManager.
 */
package com.meldelix.words2.protocol;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.inventory.protocol.HindsightProtocol;
import com.meldelix.words2.inventory.protocol.InventoryProtocol;
import com.meldelix.words2.inventory.protocol.W2HindsightProtocol;
import com.meldelix.words2.inventory.protocol.W2InventoryProtocol;
import com.meldelix.words2.moves.protocol.MoveProtocol;
import com.meldelix.words2.moves.protocol.W2MoveProtocol;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class W2ProtocolDxModule {
    /**
     * Activity given to the constructor, which W2ProtocolDxModule_ProvideActivityFactory reads
     * directly from this package-visible field.
     */
    Words2UXBaseActivity activity;

    public W2ProtocolDxModule(Words2UXBaseActivity activity){
        this.activity = activity;
    }

    @Provides @Singleton
    static InventoryProtocol provideInventoryProtocol(W2InventoryProtocol inventoryProtocol) {
        return inventoryProtocol;
    }

    @Provides @Singleton
    static HindsightProtocol provideHindsightProtocol(InventoryManager inventoryManager) {
        return new W2HindsightProtocol(inventoryManager);
    }

    @Provides @Singleton
    static MoveProtocol provideMoveProtocol(W2MoveProtocol moveProtocol) { return moveProtocol; }

}
