/*
 * Supplies W2HudBridge for Dagger: create always returns one shared factory, while get builds a
 * fresh bridge per call.
 */
package com.meldelix.words2.hud.domain;

import dagger.internal.Factory;

public final  class W2HudBridge_Factory implements Factory<W2HudBridge> {
  private static final W2HudBridge_Factory INSTANCE = new W2HudBridge_Factory();

  @Override
  public W2HudBridge get() {  
    return new W2HudBridge();
  }

  public static Factory<W2HudBridge> create() {  
    return INSTANCE;
  }
}
