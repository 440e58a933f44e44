/*
 * Holds the request start timestamps and a running average duration for one endpoint. addEntry
 * appends a timestamp and marks the list unsorted. getTimeframe sorts lazily, then measures the
 * span from first to last timestamp. getRequestsWithinRange counts recent entries and, depending
 * on the wipe type, removes them. No method locks, so callers must serialize access, as
 * NetworkLogManager does.
 */
package com.meldelix.words2.debuggingtools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestLogData {

    private long averageResponseTime;
    /**
     * Set to false by every addEntry, so getTimeframe sorts only when something was added since
     * its last sort.
     */
    private boolean sorted;

    private List<Long> timestamps;

    public enum WipeType {
        ALL,
        THRESHOLD,
        NONE
    }

    public RequestLogData() {
        this.timestamps = new ArrayList<Long>();
        this.averageResponseTime = 0;
    }

    public void addEntry(long timestamp, long duration) {
        this.timestamps.add(timestamp);

        // Recalculate new average
        int timestampsSize = this.timestamps.size();
        // Running mean kept in integer arithmetic, with each division truncating. Example: the
        // first 100 ms call gives 0/1*0 + 100/1 = 100, and a second call of 200 ms gives 100/2*1 +
        // 200/2 = 150.
        this.averageResponseTime = ( this.averageResponseTime / timestampsSize * (timestampsSize-1) ) + (duration / timestampsSize);

        // Require re-sorting
        this.sorted = false;
    }

    public long getTimeframe() {

        if(this.timestamps.size() == 0) {
            return 0l;
        }

        if(!sorted) {
            Collections.sort(this.timestamps);
            sorted = true;
        }

        // Example: entries 1000, 1500 and 1200 sort to 1000, 1200, 1500, giving a span of 500 ms.
        // A single entry gives 0.
        return this.timestamps.get(this.timestamps.size() - 1) - this.timestamps.get(0);
    }

    public int getSize() {
        return this.timestamps.size();
    }

    public long getAverageResponseTime() {
        return this.averageResponseTime;
    }

    public int getRequestsWithinRange(long range, WipeType wipeType) {
        long upperLimit = System.currentTimeMillis();
        int count = 0;

        for(int i = 0; i < this.timestamps.size(); i++) {
            long stored = this.timestamps.get(i);

            // The test is strictly less than range and is measured from the time of this call, so
            // a timestamp exactly range ms old is not counted.
            boolean matchesFilter = (upperLimit - stored) < range;
            if(matchesFilter) {
                count++;
            }

            // Remove entries according to the wipe type; THRESHOLD removes those within the range
            switch (wipeType) {
                case ALL:
                    this.timestamps.remove(i);
                    // Stepping back after a removal stops the element that shifts into slot i from
                    // being skipped. Removal keeps the remaining order, so the sorted flag stays
                    // accurate.
                    i--;
                    break;
                case THRESHOLD:
                    if(matchesFilter) {
                        this.timestamps.remove(i);
                        i--;
                    }
                    break;
                case NONE:
                    break;
            }
        }

        return count;
    }

    public void clear() {
        this.timestamps.clear();
        this.averageResponseTime = 0;
    }
}
