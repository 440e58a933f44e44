/*
 * Subscriber that shows each emitted count on the store badge; errors and completion are ignored.
 */
package com.meldelix.words2.ui.main;

import rx.Subscriber;

final class Words2UXActivity$5 extends Subscriber<Integer> {
  final Words2UXActivity activity;

  Words2UXActivity$5(final Words2UXActivity word2UXActivity) {
    super();
    this.activity = word2UXActivity;
  }

  public final void onCompleted() {
  }

  public final void onError(final Throwable t) {
  }

  public final void onNext(final Integer count) {
    // A null badge view is skipped.
    if (activity.storeBadgeView != null) {
      // 8 is GONE and 0 is VISIBLE, so a count of 0 hides the badge; text is set only for positive
      // counts, so 3 shows "3".
      activity.storeBadgeView.setVisibility((count == 0) ? 8 : 0);
      if (count > 0) {
        activity.storeBadgeView.setText(String.valueOf(count));
      }
    }
  }
}
