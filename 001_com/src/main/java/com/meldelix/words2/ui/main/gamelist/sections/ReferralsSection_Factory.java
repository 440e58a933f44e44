/*
 * Creates ReferralsSection objects for dagger from four providers. The constructor stores them,
 * get() calls each one once and builds a new section, and create() is a static shortcut for the
 * constructor. The Boolean provider is unboxed into the section's primitive isTablet parameter, so
 * a provider that returns null throws a NullPointerException inside get().
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.referrals.ui.ReferralsWidgetHeaderPresenter;
import com.meldelix.words2.referrals.ui.ReferralsWidgetPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an implementation of the dagger2 recommended method
 * for constructor injection.
 *
 * This method of injecting heavily reduces the amount of boilerplate needed.
 */
public final class ReferralsSection_Factory implements Factory<ReferralsSection> {
  private final Provider<W2ReferralsManager>
      referralsManagerProvider;

  private final Provider<ReferralsWidgetHeaderPresenter> headerPresenterProvider;

  private final Provider<ReferralsWidgetPresenter> widgetPresenterProvider;

  /**
   * Supplies the is_tablet flag. Its value is read afresh on every get(), so each section sees
   * whatever the provider returns at that moment.
   */
  private final Provider<Boolean> isTabletProvider;

  public ReferralsSection_Factory(Provider<W2ReferralsManager> referralsManagerProvider,
                                  Provider<ReferralsWidgetHeaderPresenter> headerPresenterProvider,
                                  Provider<ReferralsWidgetPresenter> widgetPresenterProvider,
                                  Provider<Boolean> isTabletProvider) {
    // These asserts check for null only when assertions are enabled at run time. Otherwise a null
    // provider is kept and fails later, when get() calls it.
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
    assert widgetPresenterProvider != null;
    this.widgetPresenterProvider = widgetPresenterProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final ReferralsSection get() {
    // Arguments follow the ReferralsSection constructor order: manager, header presenter, widget
    // presenter, tablet flag.
    return new ReferralsSection(referralsManagerProvider.get(), headerPresenterProvider.get(), widgetPresenterProvider.get(), isTabletProvider.get());
  }

  public static Factory<ReferralsSection> create(Provider<W2ReferralsManager> referralsManagerProvider,
                                                 Provider<ReferralsWidgetHeaderPresenter> headerPresenterProvider,
                                                 Provider<ReferralsWidgetPresenter> widgetPresenterProvider,
                                                 Provider<Boolean> isTabletProvider) {
    // Equivalent to calling the constructor. The result is typed as Factory so callers need not
    // depend on this class.
    return new ReferralsSection_Factory(referralsManagerProvider,
                                        headerPresenterProvider,
                                        widgetPresenterProvider,
                                        isTabletProvider);
  }
}
