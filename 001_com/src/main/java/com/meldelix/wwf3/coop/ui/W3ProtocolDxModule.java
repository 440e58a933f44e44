/*
 * A Dagger module whose two @Provides methods create or pass through the protocol objects. The
 * @PerFragment scope ties each result to one fragment-scoped component.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.customtile.ui.CustomTileProtocol;
import com.meldelix.wwf3.customtile.ui.W3CustomTileProtocol;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;

import dagger.Module;
import dagger.Provides;

/**
 * Binds CoopProtocol to W3CoopProtocol and CustomTileProtocol to W3CustomTileProtocol, one
 * instance each per fragment scope.
 */
@Module
public class W3ProtocolDxModule {
  @Provides
  @PerFragment
  public CoopProtocol provideW3Protocol(RNHelper rnHelper,
                                 RNPartyBridge.IDelegate delegate,
                                 CoopUtils coopUtils){
    // Builds the object by hand, so the constructor's @Inject does not take part on this path.
    return new W3CoopProtocol(rnHelper, delegate, coopUtils);
  }

  @Provides
  @PerFragment
  public CustomTileProtocol provideCustomTileProtocol(W3CustomTileProtocol customTileProtocol) {
    // Returns the injected instance unchanged, so W3CustomTileProtocol's own injection is what
    // builds it.
    return customTileProtocol;
  }
}
