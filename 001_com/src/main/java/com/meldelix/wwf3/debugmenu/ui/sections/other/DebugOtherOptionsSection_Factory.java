/*
 * Assembles DebugOtherOptionsSection for dependency injection from seven presenter Providers, one
 * for each entry in the section. The factory stores the Providers; each get() asks every Provider
 * for a presenter and passes the seven results to the section's constructor. Arguments follow the
 * constructor's parameter order (launch, crash, native crash, app tracking, gamelist, splash
 * delay, inline notification), not the display order. All seven types differ, so the compiler
 * rejects a swapped argument.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugOtherOptionsSection_Factory implements Factory<DebugOtherOptionsSection> {
  /**
   * Each Provider is final and is read on every get(). Whether it hands out a new or a shared
   * presenter depends on how it was bound, not on this factory.
   */
  public final Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider;

  public final Provider<DebugForceCrashPresenter> forceCrashPresenterProvider;

  public final Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider;

  public final Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider;

  public final Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider;

  public final Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider;

  public final Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider;

  /**
   * Only stores the Providers; no presenter exists until get() is called.
   */
  public DebugOtherOptionsSection_Factory(
      Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider,
      Provider<DebugForceCrashPresenter> forceCrashPresenterProvider,
      Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider,
      Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider,
      Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider,
      Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider,
      Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider) {
    this.launchChuckPresenterProvider = launchChuckPresenterProvider;
    this.forceCrashPresenterProvider = forceCrashPresenterProvider;
    this.forceNativeCrashPresenterProvider = forceNativeCrashPresenterProvider;
    this.appTrackingPresenterProvider = appTrackingPresenterProvider;
    this.gamelistConfigPresenterProvider = gamelistConfigPresenterProvider;
    this.splashScreenDelayPresenterProvider = splashScreenDelayPresenterProvider;
    this.inlineNotificationPresenterProvider = inlineNotificationPresenterProvider;
  }

  /**
   * Delegates to the static provideInstance, so the injected path and a manual caller build the
   * section the same way.
   */
  @Override
  public DebugOtherOptionsSection get() {
    return provideInstance(
        launchChuckPresenterProvider,
        forceCrashPresenterProvider,
        forceNativeCrashPresenterProvider,
        appTrackingPresenterProvider,
        gamelistConfigPresenterProvider,
        splashScreenDelayPresenterProvider,
        inlineNotificationPresenterProvider);
  }

  /**
   * Static so it can be called without a factory object; each call builds a new section.
   */
  public static DebugOtherOptionsSection provideInstance(
      Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider,
      Provider<DebugForceCrashPresenter> forceCrashPresenterProvider,
      Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider,
      Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider,
      Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider,
      Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider,
      Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider) {
    // Java evaluates arguments left to right, so the presenters are built in this order. The two
    // that need the activity, splash delay and inline notification, are built last.
    return new DebugOtherOptionsSection(
        launchChuckPresenterProvider.get(),
        forceCrashPresenterProvider.get(),
        forceNativeCrashPresenterProvider.get(),
        appTrackingPresenterProvider.get(),
        gamelistConfigPresenterProvider.get(),
        splashScreenDelayPresenterProvider.get(),
        inlineNotificationPresenterProvider.get());
  }

  /**
   * Wraps the seven Providers in a new factory. Unlike the no-argument factories above, nothing is
   * shared here, because each factory keeps its own Providers.
   */
  public static DebugOtherOptionsSection_Factory create(
      Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider,
      Provider<DebugForceCrashPresenter> forceCrashPresenterProvider,
      Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider,
      Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider,
      Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider,
      Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider,
      Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider) {
    return new DebugOtherOptionsSection_Factory(
        launchChuckPresenterProvider,
        forceCrashPresenterProvider,
        forceNativeCrashPresenterProvider,
        appTrackingPresenterProvider,
        gamelistConfigPresenterProvider,
        splashScreenDelayPresenterProvider,
        inlineNotificationPresenterProvider);
  }

  /**
   * Takes ready-made presenters and skips the Providers, for callers that build the section by
   * hand.
   */
  public static DebugOtherOptionsSection newDebugOtherOptionsSection(
      DebugLaunchChuckPresenter launchChuckPresenter,
      DebugForceCrashPresenter forceCrashPresenter,
      DebugForceNativeCrashPresenter forceNativeCrashPresenter,
      DebugAppTrackingPresenter appTrackingPresenter,
      DebugGamelistConfigPresenter gamelistConfigPresenter,
      DebugSplashScreenDelayPresenter splashScreenDelayPresenter,
      DebugInlineNotificationPresenter inlineNotificationPresenter) {
    return new DebugOtherOptionsSection(
        launchChuckPresenter,
        forceCrashPresenter,
        forceNativeCrashPresenter,
        appTrackingPresenter,
        gamelistConfigPresenter,
        splashScreenDelayPresenter,
        inlineNotificationPresenter);
  }
}
