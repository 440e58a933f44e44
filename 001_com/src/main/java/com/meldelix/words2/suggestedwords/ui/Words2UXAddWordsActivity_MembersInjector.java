/*
 * Sets the activity's SuggestedWordsManager field from a provider, calling get() once per
 * injectMembers call. The static setter writes the package-private field directly, so that field
 * must stay non-private and in this package for this class to compile.
 */
package com.meldelix.words2.suggestedwords.ui;

import com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXAddWordsActivity_MembersInjector implements MembersInjector<Words2UXAddWordsActivity> {
  private final Provider<SuggestedWordsManager> suggestedWordsManagerProvider;

  public Words2UXAddWordsActivity_MembersInjector(Provider<SuggestedWordsManager> suggestedWordsManagerProvider) {  
    this.suggestedWordsManagerProvider = suggestedWordsManagerProvider;
  }

  public static MembersInjector<Words2UXAddWordsActivity> create(Provider<SuggestedWordsManager> suggestedWordsManagerProvider) {  
      return new Words2UXAddWordsActivity_MembersInjector(suggestedWordsManagerProvider);
  }

  @Override
  public final void injectMembers(Words2UXAddWordsActivity instance) {  
    injectMSuggestedWordsManager(instance, suggestedWordsManagerProvider.get());
  }

  public static void injectMSuggestedWordsManager(Words2UXAddWordsActivity instance, SuggestedWordsManager suggestedWordsManager) {  
    instance.suggestedWordsManager = suggestedWordsManager;
  }
}
