/*
 * Supplies VideoStreamNavigatorFactory objects. Create always returns the one shared static
 * instance of this class, while each get call builds a new, stateless factory.
 */
package com.meldelix.words2.videostream.ui;

import dagger.internal.Factory;

public final class VideoStreamNavigatorFactory_Factory
    implements Factory<VideoStreamNavigatorFactory> {
  private static final VideoStreamNavigatorFactory_Factory INSTANCE =
      new VideoStreamNavigatorFactory_Factory();

  @Override
  public final VideoStreamNavigatorFactory get() {
    return new VideoStreamNavigatorFactory();
  }

  public static Factory<VideoStreamNavigatorFactory> create() {
    return INSTANCE;
  }
}
