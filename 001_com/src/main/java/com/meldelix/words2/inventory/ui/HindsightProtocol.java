package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.protocol.IProtocol;

/**
 * Marker protocol with no members of its own.
 */
public interface HindsightProtocol extends IProtocol{
}
