package com.meldelix.words2.inventory.protocol;

import com.meldelix.words2.protocol.IProtocol;

/**
 * Marker protocol with no members of its own beyond IProtocol.
 */
public interface HindsightProtocol extends IProtocol {
}
