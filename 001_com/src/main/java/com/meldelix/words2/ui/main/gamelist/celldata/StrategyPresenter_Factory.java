package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.managers.StrategyTipManager;
import com.meldelix.words2.navigators.StrategyDialogNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StrategyPresenter that reads a tip manager and a dialog navigator from
 * providers on each get call, constructs the presenter, then applies member injection.
 */
public final class StrategyPresenter_Factory implements Factory<StrategyPresenter> {
  private final MembersInjector<StrategyPresenter> membersInjector;

  private final Provider<StrategyTipManager> tipManagerProvider;

  private final Provider<StrategyDialogNavigator> navigatorProvider;

  public StrategyPresenter_Factory(
      MembersInjector<StrategyPresenter> membersInjector,
      Provider<StrategyTipManager> tipManagerProvider,
      Provider<StrategyDialogNavigator> navigatorProvider) {
    // Enforced only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert tipManagerProvider != null;
    this.tipManagerProvider = tipManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final StrategyPresenter get() {
    // The constructor takes the tip manager first and the navigator second, matching the order
    // here.
    StrategyPresenter instance =
        new StrategyPresenter(tipManagerProvider.get(), navigatorProvider.get());
    // Runs after construction; the presenter's title and subtitle stay unset until rotateContent
    // is called.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StrategyPresenter> create(
      MembersInjector<StrategyPresenter> membersInjector,
      Provider<StrategyTipManager> tipManagerProvider,
      Provider<StrategyDialogNavigator> navigatorProvider) {
    return new StrategyPresenter_Factory(membersInjector, tipManagerProvider, navigatorProvider);
  }
}
