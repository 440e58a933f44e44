/*
 * Opens the word-of-the-day screen for a given word after trying to play a sound. The target
 * activity class comes from the application's activity manager rather than a direct class
 * reference. The intent carries both the chosen word and a JSON string of past words built at call
 * time.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;
import com.meldelix.wwf3.Words3Application;

import javax.inject.Inject;

@AutoFactory
public class W3WordOfTheDayNavigator extends BaseNavigator<String> {
  private final AudioManager audioManager;

  @Inject
  public W3WordOfTheDayNavigator(Words2UXBaseActivity activity,
                                 @Provided AudioManager audioManager) {
    super(activity);
    this.audioManager = audioManager;
  }

  @Override
  public void execute(String word) {
    Words2UXBaseActivity activity = getActivity();
    if (activity == null) return;

    // The sound is tried only after a live activity is confirmed, and before the screen starts.
    audioManager.tryPlaySound(1201);
    // Looking up the class by the WOTD identifier leaves the choice of screen class to the
    // activity manager.
    Intent intent = new Intent(activity, Words3Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.WOTD));

    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("DICTIONARY_MAIN_WORD", word);
    // The history string is built on every call from the activity, with 30 passed through as
    // given, so the receiving screen gets a fresh copy each time.
    intent.putExtra("DICTIONARY_WORD_HISTORY",
        WordOfTheDayController.getPastWOTDSJsonString(activity, 30));

    activity.startActivity(intent);
  }
}
