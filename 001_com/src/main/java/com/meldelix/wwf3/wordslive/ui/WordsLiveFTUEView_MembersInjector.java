package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.wordslive.domain.WordsLiveFTUERulesDialogEOSConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the base dialog fields and the rules dialog config into WordsLiveFTUEView.
 */
public final class WordsLiveFTUEView_MembersInjector implements MembersInjector<WordsLiveFTUEView> {
  /**
   * Unlike the factories, this class stores its providers without null checks, so a null provider
   * only fails in injectMembers().
   */
  private final Provider<WordsLiveFTUEPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<WordsLiveFTUERulesDialogEOSConfig> rulesConfigProvider;

  public WordsLiveFTUEView_MembersInjector(
      Provider<WordsLiveFTUEPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<WordsLiveFTUERulesDialogEOSConfig> rulesConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.rulesConfigProvider = rulesConfigProvider;
  }

  public static MembersInjector<WordsLiveFTUEView> create(
      Provider<WordsLiveFTUEPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<WordsLiveFTUERulesDialogEOSConfig> rulesConfigProvider) {
    return new WordsLiveFTUEView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider, rulesConfigProvider);
  }

  @Override
  public void injectMembers(WordsLiveFTUEView instance) {
    // The inherited presenter and lifecycle fields are set through the base class's injector, and
    // then this class's own field. Each get() runs once per injection.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    injectRulesConfig(instance, rulesConfigProvider.get());
  }

  /**
   * This assigns the field directly, so rulesConfig must stay visible within the package. Making
   * it private would break this line.
   */
  public static void injectRulesConfig(WordsLiveFTUEView instance,
      WordsLiveFTUERulesDialogEOSConfig rulesConfig) {
    instance.rulesConfig = rulesConfig;
  }
}
