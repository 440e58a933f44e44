package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;

import dagger.Module;
import dagger.Provides;

/**
 * Binds CoopProtocol to W3CoopProtocol with one instance per fragment scope. Classes that ask for
 * CoopProtocol get this implementation.
 */
@Module
public class W3ProtocolDxModule {
  @Provides
  @PerFragment
  public CoopProtocol provideW3Protocol(RNHelper rnHelper,
                                 RNPartyBridge.IDelegate delegate,
                                 CoopUtils coopUtils){
    return new W3CoopProtocol(rnHelper, delegate, coopUtils);
  }
}
