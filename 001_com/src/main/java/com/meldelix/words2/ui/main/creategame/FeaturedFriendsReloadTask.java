/*
 * Timer task that clears the fragment's carousel timer and then reloads featured friends from the
 * web.
 */
package com.meldelix.words2.ui.main.creategame;

import java.util.TimerTask;

final class FeaturedFriendsReloadTask extends TimerTask {

  final CreateFragment fragment;

  FeaturedFriendsReloadTask(CreateFragment fragment) {
    this.fragment = fragment;
  }

  public final void run() {
    this.fragment.cancelCarouselTimer();
    this.fragment.refreshFriendCarousel(true);
  }
}
