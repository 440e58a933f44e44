/*
 * Dagger factory that supplies the carousel dialog view held by the module, so dependents such as
 * the presenter receive the same view that built the component.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementTiersCarouselDxModule_ProvideViewFactory implements Factory<AchievementTiersCarouselDialogView> {
  private final AchievementTiersCarouselDxModule module;

  public AchievementTiersCarouselDxModule_ProvideViewFactory(AchievementTiersCarouselDxModule module) {  
    this.module = module;
  }

  @Override
  public final AchievementTiersCarouselDialogView get() {  
    // Throws a NullPointerException with this message if the module's view is null. The static
    // proxy skips that check and returns the field as it is.
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementTiersCarouselDialogView> create(AchievementTiersCarouselDxModule module) {  
    return new AchievementTiersCarouselDxModule_ProvideViewFactory(module);
  }

  public static AchievementTiersCarouselDialogView proxyProvideView(AchievementTiersCarouselDxModule instance) {  
    return instance.view;
  }
}
