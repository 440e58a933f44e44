/*
 * Holds parallel per-sample arrays for an MP4 track and finds key-frame samples near a time. The
 * constructor requires all arrays to match the timestamp array's length, which becomes the sample
 * count. Each lookup binary-searches the timestamps, then walks toward the start or end to the
 * first key-frame flag.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class SyncSampleIndex {

  public final Track track;
  public final long[] sampleOffsets;
  public final int[] sampleSizes;
  public final int maximumSize;
  public final long[] timestampsUs;
  public final int[] flags;
  public final long durationUs;

  public final int sampleCount;

  public SyncSampleIndex(Track track, long[] sampleOffsets, int[] sampleSizes, int maximumSize,
      long[] timestampsUs, int[] flags, long durationUs) {
    Assertions.checkArgument(sampleSizes.length == timestampsUs.length);
    Assertions.checkArgument(sampleOffsets.length == timestampsUs.length);
    Assertions.checkArgument(flags.length == timestampsUs.length);

    this.track = track;
    this.sampleOffsets = sampleOffsets;
    this.sampleSizes = sampleSizes;
    this.maximumSize = maximumSize;
    this.timestampsUs = timestampsUs;
    this.flags = flags;
    this.durationUs = durationUs;
    sampleCount = sampleOffsets.length;
  }

  /**
   * @return The index of the latest sync sample at or before {@code timeUs}, or -1 if none.
   */
  public int getIndexOfEarlierOrEqualSynchronizationSample(long timeUs) {
    // Gives the last index with timestamp at most timeUs, or -1 when timeUs precedes every sample,
    // so the loop is skipped; e.g. timestamps {0,10,20}, timeUs 15 starts at 1, then checks 0.
    int startIndex = Util.binarySearchFloor(timestampsUs, timeUs, true, false);
    for (int i = startIndex; i >= 0; i--) {
      if ((flags[i] & C.BUFFER_FLAG_KEY_FRAME) != 0) {
        return i;
      }
    }
    return -1;
  }

  /**
   * @return The index of the next sync sample at or after {@code timeUs}, or -1 if none.
   */
  public int getIndexOfLaterOrEqualSynchronizationSample(long timeUs) {
    // Gives the first index with timestamp at least timeUs, or the array length when timeUs is
    // past the last sample, so the loop is skipped and -1 results.
    int startIndex = Util.binarySearchCeil(timestampsUs, timeUs, true, false);
    for (int i = startIndex; i < timestampsUs.length; i++) {
      if ((flags[i] & C.BUFFER_FLAG_KEY_FRAME) != 0) {
        return i;
      }
    }
    return -1;
  }
}
