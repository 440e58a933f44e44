/*
 * Opens the Words Live rules dialog: execute builds a WordsLiveFTUEView from the activity and the
 * navigator data and shows it. If the base navigator has no activity, nothing happens. FlowContext
 * names the two ways the dialog is reached and maps each to the string the presenter sends with
 * tracking events.
 */
package com.meldelix.wwf3.wordslive.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

@AutoFactory
public class WordsLiveFTUENavigator extends BaseNavigator<WordsLiveFTUENavigatorData> {
  public WordsLiveFTUENavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(@NonNull WordsLiveFTUENavigatorData navigatorData) {
    Words2UXBaseActivity activity = getActivity();
    if (activity != null) {
      WordsLiveFTUEView FTUEView = new WordsLiveFTUEView(activity, navigatorData);
      FTUEView.show();
    }
  }


  public enum FlowContext {
    FTUE("ftue"),
    GAME_RULES("rules_screen"),
    ;

    /**
     * Passed to taxonomyHelper.trackContestRules, e.g. "rules_screen" for GAME_RULES.
     */
    private final String mTaxonomyString;

    FlowContext(String taxonomyString) {
      mTaxonomyString = taxonomyString;
    }

    public final String getTaxonomyString() { return mTaxonomyString; }

  }
}
