/*
 * Fills the injectable fields of AchievementCompletedFtueView from six Providers. injectMembers
 * first sets the three fields inherited from BaseDialogView through
 * BaseDialogView_MembersInjector: presenter, lifecycle relay and lifecycle listener. It then sets
 * the image loader, achievement UI helper and HUD adapter through the static methods below. Each
 * injectMembers call asks every Provider for a value, and the static methods write the view's
 * fields directly, so those fields must stay reachable from this package.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.achievements.domain.AchievementsUIUtils;
import com.meldelix.wwf3.achievements.ui.AchievementImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementCompletedFtueView_MembersInjector implements MembersInjector<AchievementCompletedFtueView> {
  private final Provider<AchievementCompletedFtuePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<AchievementImageLoader> iconLoaderProvider;

  private final Provider<AchievementsUIUtils> uiUtilsProvider;

  private final Provider<RecyclerViewAdapter> hudAdapterProvider;

  /**
   * Stores the Providers; none is called until injectMembers runs.
   */
  public AchievementCompletedFtueView_MembersInjector(
      Provider<AchievementCompletedFtuePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<AchievementImageLoader> iconLoaderProvider,
      Provider<AchievementsUIUtils> uiUtilsProvider,
      Provider<RecyclerViewAdapter> hudAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.iconLoaderProvider = iconLoaderProvider;
    this.uiUtilsProvider = uiUtilsProvider;
    this.hudAdapterProvider = hudAdapterProvider;
  }

  /**
   * Takes the same six Providers in the same order as the constructor.
   */
  public static MembersInjector<AchievementCompletedFtueView> create(
      Provider<AchievementCompletedFtuePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<AchievementImageLoader> iconLoaderProvider,
      Provider<AchievementsUIUtils> uiUtilsProvider,
      Provider<RecyclerViewAdapter> hudAdapterProvider) {
    return new AchievementCompletedFtueView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider, iconLoaderProvider, uiUtilsProvider, hudAdapterProvider);
  }

  @Override
  public void injectMembers(AchievementCompletedFtueView instance) {
    // Inherited fields are written first, in presenter, relay, listener order, then this view's
    // own fields.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    injectMIconLoader(instance, iconLoaderProvider.get());
    injectMUIUtils(instance, uiUtilsProvider.get());
    injectMHudAdapter(instance, hudAdapterProvider.get());
  }

  /**
   * The parameter name differs from the field it writes: the loader lands in
   * achievementImageLoader, which setAchievementImage uses.
   */
  public static void injectMIconLoader(AchievementCompletedFtueView instance,
      AchievementImageLoader iconLoader) {
    instance.achievementImageLoader = iconLoader;
  }

  /**
   * Writes achievementsUIUtils directly, with no check on the value.
   */
  public static void injectMUIUtils(AchievementCompletedFtueView instance,
      AchievementsUIUtils uIUtils) {
    instance.achievementsUIUtils = uIUtils;
  }

  /**
   * Writes the field that onCreate attaches to the HUD list, so injection must come before
   * onCreate.
   */
  public static void injectMHudAdapter(AchievementCompletedFtueView instance,
      RecyclerViewAdapter hudAdapter) {
    instance.hudAdapter = hudAdapter;
  }
}
