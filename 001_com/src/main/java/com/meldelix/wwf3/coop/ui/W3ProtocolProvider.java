/*
 * Constructing it registers the injected CoopProtocol in ProtocolMap; it holds no state.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.protocol.ProtocolMap;

import javax.inject.Inject;

public class W3ProtocolProvider {
  @Inject
  public W3ProtocolProvider(CoopProtocol w3Protocol) {
    ProtocolMap.addProtocol(w3Protocol);
  }
}
