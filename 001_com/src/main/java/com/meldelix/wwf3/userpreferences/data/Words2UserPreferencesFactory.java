/*
 * Creates Words2UserPreferences from an application Context provider, throwing a
 * NullPointerException when either the provider or the context it yields is null.
 */
package com.meldelix.wwf3.userpreferences.data;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import android.content.Context;

import com.chartboost.heliumsdk.impl.CommonUtils;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class Words2UserPreferencesFactory {
  public final Provider<Context> contextProvider;

  @Inject
  public Words2UserPreferencesFactory(@Named("application_context") Provider<Context> context) {
    contextProvider = checkNotNull(context, 1);
  }

  public Words2UserPreferences create() {
    Context context = contextProvider.get();
    // The context is fetched anew on each create() and checked again, since a non-null provider at
    // construction does not guarantee a non-null context later.
    checkNotNull(context, 1);
    return new com.meldelix.words2.userpreferences.data.Words2UserPreferences((Context) context);
  }

  /**
   * Returns the instance unchanged when it is non-null, so the check can wrap an assignment;
   * otherwise the message names the argument index.
   */
  public static <T> T checkNotNull(T instance, int index) {
    if (instance == null) {
      throw new NullPointerException(CommonUtils.concatInt("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
    }
    return instance;
  }
}
