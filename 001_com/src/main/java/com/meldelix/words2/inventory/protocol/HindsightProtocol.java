/*
 * A hindsight protocol type that adds nothing beyond IProtocol.
 */
package com.meldelix.words2.inventory.protocol;

import com.meldelix.wwf3.protocol.IProtocol;

public interface HindsightProtocol extends IProtocol {
}
