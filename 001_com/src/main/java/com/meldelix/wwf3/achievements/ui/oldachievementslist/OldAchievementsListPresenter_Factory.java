/*
 * Builds OldAchievementsListPresenter instances for dependency injection from five providers: the
 * fragment, the two use cases that load categories and achievements, the card presenter factory
 * and the exception logger. get resolves every provider and passes the values to the presenter
 * constructor in that order. The static create method builds the factory, and the proxy method
 * calls the constructor directly with ready values, bypassing the providers.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.achievements.domain.GetAchievementCategoriesUseCase;
import com.meldelix.words2.achievements.domain.GetAchievementsUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers only; no dependency is resolved until get is called.
 */
public final class OldAchievementsListPresenter_Factory implements Factory<OldAchievementsListPresenter> {
  private final Provider<OldAchievementsListFragment> fragmentProvider;

  private final Provider<GetAchievementCategoriesUseCase> getAchievementCategoriesUseCaseProvider;

  private final Provider<GetAchievementsUseCase> getAchievementsUseCaseProvider;

  private final Provider<AchievementCardPresenterFactory> cardPresenterFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Parameter order matches the presenter constructor, which get relies on when it forwards the
   * resolved values.
   */
  public OldAchievementsListPresenter_Factory(Provider<OldAchievementsListFragment> fragmentProvider, Provider<GetAchievementCategoriesUseCase> getAchievementCategoriesUseCaseProvider, Provider<GetAchievementsUseCase> getAchievementsUseCaseProvider, Provider<AchievementCardPresenterFactory> cardPresenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.fragmentProvider = fragmentProvider;
    this.getAchievementCategoriesUseCaseProvider = getAchievementCategoriesUseCaseProvider;
    this.getAchievementsUseCaseProvider = getAchievementsUseCaseProvider;
    this.cardPresenterFactoryProvider = cardPresenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Each call asks every provider once and builds a new presenter, so a single shared instance per
   * fragment depends on scoping outside this factory.
   */
  @Override
  public OldAchievementsListPresenter get() {  
    return new OldAchievementsListPresenter(fragmentProvider.get(), getAchievementCategoriesUseCaseProvider.get(), getAchievementsUseCaseProvider.get(), cardPresenterFactoryProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the five providers in the same order.
   */
  public static Factory<OldAchievementsListPresenter> create(Provider<OldAchievementsListFragment> fragmentProvider, Provider<GetAchievementCategoriesUseCase> getAchievementCategoriesUseCaseProvider, Provider<GetAchievementsUseCase> getAchievementsUseCaseProvider, Provider<AchievementCardPresenterFactory> cardPresenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new OldAchievementsListPresenter_Factory(fragmentProvider, getAchievementCategoriesUseCaseProvider, getAchievementsUseCaseProvider, cardPresenterFactoryProvider, exceptionLoggerProvider);
  }

  /** Proxies {@link OldAchievementsListPresenter#OldAchievementsListPresenter} */
  public static OldAchievementsListPresenter newOldAchievementsListPresenter(OldAchievementsListFragment fragment, GetAchievementCategoriesUseCase getAchievementCategoriesUseCase, GetAchievementsUseCase getAchievementsUseCase, AchievementCardPresenterFactory cardPresenterFactory, ExceptionLogger exceptionLogger) {  
    return new OldAchievementsListPresenter(fragment, getAchievementCategoriesUseCase, getAchievementsUseCase, cardPresenterFactory, exceptionLogger);
  }
}
