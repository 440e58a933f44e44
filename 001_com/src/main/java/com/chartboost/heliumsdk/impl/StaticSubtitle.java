/*
 * ExoPlayer Subtitle with one fixed cue list shown from time zero on: a single event sits at 0,
 * the cues are returned for any time at or after it, and none before it.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements Subtitle {
    public final List<Cue> cues;

    public StaticSubtitle(List<Cue> list) {
        // The list is wrapped as a read-only view, so callers can't modify it through cues.
        this.cues = Collections.unmodifiableList(list);
    }

    @Override // com.google.android.exoplayer2.text.Subtitle
    public int getEventTimeCount() {
        return 1;
    }

    @Override // com.google.android.exoplayer2.text.Subtitle
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override // com.google.android.exoplayer2.text.Subtitle
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override // com.google.android.exoplayer2.text.Subtitle
    public int getNextEventTimeIndex(long timeUs) {
        // Any negative time points to event 0 as the next event; from 0 on there is no later
        // event, so the result is -1.
        return timeUs < 0 ? 0 : -1;
    }
}
