/*
 * Supplies a CustomTileProtocol on each get() call. It takes a W3CustomTileProtocol from its
 * provider and passes it through the module's provideCustomTileProtocol method.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.customtile.ui.CustomTileProtocol;
import com.meldelix.wwf3.customtile.ui.W3CustomTileProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3ProtocolDxModule_ProvideCustomTileProtocolFactory implements Factory<CustomTileProtocol> {
  private final W3ProtocolDxModule module;

  private final Provider<W3CustomTileProtocol> customTileProtocolProvider;

  public W3ProtocolDxModule_ProvideCustomTileProtocolFactory(W3ProtocolDxModule module, Provider<W3CustomTileProtocol> customTileProtocolProvider) {  
    this.module = module;
    this.customTileProtocolProvider = customTileProtocolProvider;
  }

  @Override
  public final CustomTileProtocol get() {  
    // checkNotNull turns a null from the module into an immediate NullPointerException carrying
    // this message, so null never reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideCustomTileProtocol(customTileProtocolProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTileProtocol> create(W3ProtocolDxModule module, Provider<W3CustomTileProtocol> customTileProtocolProvider) {  
    return new W3ProtocolDxModule_ProvideCustomTileProtocolFactory(module, customTileProtocolProvider);
  }
}
