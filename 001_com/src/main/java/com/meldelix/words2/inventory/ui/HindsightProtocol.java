/*
 * Marker type that adds no members of its own to IProtocol.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.wwf3.protocol.IProtocol;

public interface HindsightProtocol extends IProtocol{
}
