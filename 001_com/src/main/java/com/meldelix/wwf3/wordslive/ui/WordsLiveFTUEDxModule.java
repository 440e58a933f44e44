/*
 * Holds the view, navigator data and activity given by the caller so Dagger can hand them out; the
 * companion factory classes read these fields directly and fail if one is null.
 */
package com.meldelix.wwf3.wordslive.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;

@Module
public class WordsLiveFTUEDxModule {

  /**
   * Package-private so the factories in this package can read them.
   */
  Words2UXBaseActivity activity;
  WordsLiveFTUEView view;
  WordsLiveFTUENavigatorData navigatorData;

  public WordsLiveFTUEDxModule(@NonNull WordsLiveFTUEView view,
                               @NonNull WordsLiveFTUENavigatorData navigatorData,
                               @NonNull Words2UXBaseActivity activity) {
    this.view = view;
    this.navigatorData = navigatorData;
    this.activity = activity;
  }
}
