/*
 * Registers the move and dependency protocols in ProtocolMap as a side effect of being
 * constructed; the object keeps no state of its own.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.words2.protocol.ProtocolMap;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.wwf3.move.ui.MoveProtocol;

import javax.inject.Inject;

@PerFragment
public class W2ProtocolProvider {

  @Inject
  public W2ProtocolProvider(MoveProtocol moveProtocol, DependencyProtocol dependencyProtocol) {
    ProtocolMap.addProtocol(moveProtocol);
    ProtocolMap.addProtocol(dependencyProtocol);
  }
}
