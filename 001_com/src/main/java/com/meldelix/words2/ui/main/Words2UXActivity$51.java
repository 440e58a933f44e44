/*
 * Runnable that opens the tablet chat only when the chat fragment exists and is attached and the
 * side pager exists.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$51 implements Runnable {
  final Words2UXActivity activity;

  Words2UXActivity$51(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  @Override
  public final void run() {
    if (activity.chatFragment != null && activity.chatFragment.isAdded() && activity.tabletSidePager != null) {
      activity.showTabletChat();
    }
  }
}
