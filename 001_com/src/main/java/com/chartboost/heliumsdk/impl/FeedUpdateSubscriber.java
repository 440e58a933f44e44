/*
 * Feed event subscriber that moves work to the UI thread: each FeedUpdatedEvent is wrapped with
 * the fragment and list view in a FeedUpdateRunnable and posted with runOnUiThread.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.widget.ListView;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.ui.AppboyFeedFragment;

public final class FeedUpdateSubscriber implements IEventSubscriber {
  public final AppboyFeedFragment fragment;
  public final ListView listView;

  public FeedUpdateSubscriber(AppboyFeedFragment fragment, ListView listView) {
    this.fragment = fragment;
    this.listView = listView;
  }

  @Override
  public final void trigger(Object feedUpdatedEvent) {
      AppboyFeedFragment fragment = this.fragment;
      ListView listView = this.listView;
      // A non-FeedUpdatedEvent argument throws ClassCastException.
      FeedUpdatedEvent event = (FeedUpdatedEvent) feedUpdatedEvent;

    Activity activity = fragment.getActivity();
    // getActivity is null while the fragment is detached, and in that case the event is dropped.
    if (activity != null) {
      activity.runOnUiThread(new FeedUpdateRunnable(fragment, event, listView));
    }

  }
}
