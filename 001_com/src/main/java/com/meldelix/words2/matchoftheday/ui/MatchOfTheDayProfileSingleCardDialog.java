/*
 * Match-of-the-day variant of the discover single profile card dialog. Closing it, or tapping
 * outside the card, keeps the inherited behaviour and then also counts a "cancel" result with the
 * "motd" label through the inherited trackHelper.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardDialog;

public class MatchOfTheDayProfileSingleCardDialog extends DiscoverProfileSingleCardDialog {

  public MatchOfTheDayProfileSingleCardDialog(@NonNull Context context,
                                              @NonNull DiscoverUser discoverUser,
                                              @Nullable DiscoverProfileCardBrowserDialog.Listener listener) {
    super(context, discoverUser, listener);
  }

  @Override
  public void closeDialog() {
    super.closeDialog();
    // Runs after the superclass call, so the count is recorded only if super.closeDialog returns
    // normally.
    trackHelper.countFlowsFABMenuClickResult("cancel", "motd");
  }

  @Override
  public void tapOutsideProfileCard() {
    super.tapOutsideProfileCard();
    trackHelper.countFlowsFABMenuClickResult("cancel", "motd");
  }
}
