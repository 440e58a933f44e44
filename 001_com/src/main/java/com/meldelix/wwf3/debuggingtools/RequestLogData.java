/*
 * Holds one bucket of request timestamps plus a running average response time. addEntry appends a
 * timestamp, updates the average and clears the sorted flag, so getTimeframe re-sorts only after
 * new entries. getRequestsWithinRange counts recent timestamps and can drop them according to
 * WipeType.
 */
package com.meldelix.wwf3.debuggingtools;

import com.chartboost.heliumsdk.impl.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestLogData {
    public boolean sorted;
    public List<Long> timestamps;
    public long averageResponseTime;

    public enum WipeType {
        ALL,
        THRESHOLD,
        NONE
    }

    public RequestLogData() {
        timestamps = new ArrayList<>();
        averageResponseTime = 0;
    }

    public void addEntry(long time, long responseTime) {
        timestamps.add(time);

        int size = timestamps.size();
        // Incremental mean in long arithmetic, with each division truncating. Example: an old
        // average of 100 over one entry plus a new response of 51 gives size 2, so 100/2*1 + 51/2
        // = 50 + 25 = 75.
        averageResponseTime = (averageResponseTime / size * (size - 1)) + (responseTime / size);
        sorted = false;
    }

    public void clear() {
        timestamps.clear();
        averageResponseTime = 0;
    }

    public long getAverageResponseTime() {
        return averageResponseTime;
    }

    public int getRequestsWithinRange(long inclusiveRangeMs, WipeType wipe) {
        int count = 0;

        long now = System.currentTimeMillis();
        for (int i = 0; i < timestamps.size(); ++i) {
            long timestamp = timestamps.get(i);
            // A timestamp counts only when its age is strictly below inclusiveRangeMs. With a
            // range of 1000, an entry 999 ms old counts and one exactly 1000 ms old does not.
            boolean matches = ((now - timestamp) < inclusiveRangeMs);

            if (matches) {
                count++;
            }

            switch (wipe) {
                case ALL:
                    // Decrementing i after the remove keeps the loop on the element that shifted
                    // into this slot.
                    timestamps.remove(i--);
                    break;
                case THRESHOLD:
                    if (matches) {
                        timestamps.remove(i--);
                    }
                    break;
                case NONE:
                    // Do nothing
            }
        }

        return count;
    }

    public int getSize() {
        return timestamps.size();
    }

    public long getTimeframe() {
        if (timestamps.size() == 0) {
            return 0;
        }

        if (!sorted) {
            Collections.sort(timestamps);
            sorted = true;
        }

        // The result is the value CommonUtils.getFromEndMinus returns for offset 1, minus the
        // smallest timestamp.
        return (Long) CommonUtils.getFromEndMinus(timestamps, 1) - timestamps.get(0);
    }
}
