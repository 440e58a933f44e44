package com.meldelix.wwf3.protocol;

import com.meldelix.wwf3.Words2Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the list of all protocols currently available so that differnt areas of code can use them.
 * Instead of looking up the activity, fragment, etc on certain calls.
 */
public final class ProtocolMap {
  /**
   * Stores all the available protocols.
   */
  public static Map<String, IProtocol> protocols = new ConcurrentHashMap<>();

  /**
   * Clears out and releases all protocols.
   */
  public static synchronized void clear() {
    // Each protocol is detached before the map is emptied, so none is released while still
    // attached.
    for (Map.Entry<String, IProtocol> protocol : protocols.entrySet()) {
      protocol.getValue().detach();
    }
    protocols.clear();
  }

  /**
   * Attempts to add a protocol with the specified id to the map.
   * If the map already has a protocol with this id, it will not add the new one.
   *
   * @param protocol the protocol to add.
   */
  public static synchronized void addProtocol(final IProtocol protocol) {
    // The first protocol registered under a name wins; a later one with the same name is dropped.
    if (!protocols.containsKey(protocol.getProtocolName())) {
      protocols.put(protocol.getProtocolName(), protocol);
    } else {
      // Not fatal; the duplicate is only reported
      Words2Application.getInstance().caughtException(
          new ProtocolException("ProtocolMap already contains " + protocol.getProtocolName()));
    }
  }

  /**
   * Returns the protocol at the specified id.
   *
   * @param protocolName the id of the protocol to retrieve
   * @return the protocol with the specified id, null if no such protocol exists
   */
  public static synchronized IProtocol getProtocol(String protocolName) {
    // Returns null for an unknown name; the map never holds null values, because ConcurrentHashMap
    // rejects them.
    IProtocol protocol = null;
    if (protocols.containsKey(protocolName)) {
      protocol = (IProtocol) protocols.get(protocolName);
    }
    return protocol;
  }

  /**
   * Used only to report a duplicate registration; it is passed to the handler and never thrown.
   */
  public static final class ProtocolException extends Exception {
    public ProtocolException(String message) {
      super(message);
    }
  }
}
