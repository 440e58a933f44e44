package com.meldelix.wwf3.protocol;

/**
 * Basic interface for all Protocols.
 */
public interface IProtocol {
  /**
   * Used as the key in ProtocolMap, so it must be unique among registered protocols.
   */
  String getProtocolName();

  /**
   * Called by ProtocolMap.clear() before the protocol is dropped from the map.
   */
  void detach();
}
