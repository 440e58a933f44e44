/*
 * Shared runnable that reads the whitelisted and blacklisted word lists from config and passes
 * them to native game logic as word list overrides.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.jni.GameLogicCallbacks;

public final class WordListOverridesApplier implements Runnable {
  public static final WordListOverridesApplier INSTANCE = new WordListOverridesApplier();

  @Override
  public final void run() {
    String tag = Words2UXActivity.TAG;
    GameLogicCallbacks.setWordListOverrides(Words2Config.getWhiteListedWords(), Words2Config.getBlackListedWords());
  }
}
