/*
 * Runnable whose run only calls the activity's initTaskTokenManagers.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$57 implements Runnable {
  final Words2UXActivity activity;

  Words2UXActivity$57(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  @Override
  public final void run() {
    activity.initTaskTokenManagers();
  }
}
