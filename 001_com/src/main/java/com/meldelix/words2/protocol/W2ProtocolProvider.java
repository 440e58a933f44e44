/*
 * Registers the injected inventory, hindsight and move protocols in the shared ProtocolMap as a
 * side effect of construction.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.inventory.protocol.HindsightProtocol;
import com.meldelix.words2.inventory.protocol.InventoryProtocol;
import com.meldelix.words2.moves.protocol.MoveProtocol;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ProtocolProvider
{

    @Inject
    public W2ProtocolProvider(InventoryProtocol inventoryProtocol,
                              HindsightProtocol hindsightProtocol,
                              MoveProtocol moveProtocol)
    {
        // A second construction adds the same names again, and ProtocolMap reports each of them as
        // an exception rather than replacing the entry.
        ProtocolMap.addProtocol(inventoryProtocol);
        ProtocolMap.addProtocol(hindsightProtocol);
        ProtocolMap.addProtocol(moveProtocol);
    }
}
