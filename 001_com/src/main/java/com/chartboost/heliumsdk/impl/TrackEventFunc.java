/*
 * Func0 that, on each call, passes the event's counter, kingdom, phylum, class, family, genus,
 * value, milestone and data to ztCount on the tracker's manager. It returns an empty Observable,
 * so subscribers see completion with no items.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import rx.Observable;
import rx.functions.Func0;

public final class TrackEventFunc implements Func0 {
  public final Words2ZTrackHelper tracker;
  public final Words2ZTrackEvent event;

  public TrackEventFunc(Words2ZTrackHelper tracker, Words2ZTrackEvent event) {
    this.tracker = tracker;
    this.event = event;
  }

  @Override
  public final Object call() {
    Words2ZTrackHelper tracker = this.tracker;
    Words2ZTrackEvent event = this.event;
    // Counting happens each time call() runs, not at construction, so calling it twice counts the
    // event twice.
    tracker.zTrackManager.ztCount(event.getCounter(), event.getKingdom(), event.getPhylum(), event.getClazz(),
        event.getFamily(), event.getGenus(), event.getValue(), event.getMilestone(), event.getData());
    return Observable.empty();
  }
}
