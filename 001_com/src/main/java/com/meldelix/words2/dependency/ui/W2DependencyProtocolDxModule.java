/*
 * Dagger module that binds DependencyProtocol to the injected W2DependencyProtocol as a singleton,
 * so consumers of the interface share one instance per component.
 */
package com.meldelix.words2.dependency.ui;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.wwf3.dependency.ui.W2DependencyProtocol;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class W2DependencyProtocolDxModule {
  @Provides
  @Singleton
  static DependencyProtocol provideDependencyProtocol(W2DependencyProtocol p) {
    return p;
  }
}
