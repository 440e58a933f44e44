/*
 * Each interval, merges counters waiting to sync into the in-memory counter collection, turns the
 * collection into one JSON payload and sends it through RemoteService. On success, stored counters
 * are cleared and only the counts added after the payload was built are put back into memory. On
 * failure, that same payload is written to disk. PeriodicTask's timer calls taskToRun, and the
 * isRunning check makes a call do nothing once the task is stopped.
 */
package com.meldelix.sdk.economy.periodicTasks;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.Counter;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.remoteservice.RemoteService;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PeriodicCounterSender extends PeriodicTask {
    static {
        // Default interval for this task type, in milliseconds
        defaultInterval = 180000L;
    }

    @Override
    public void taskToRun() {
        if (isRunning()) {
            EconomyLog.i(this.logTag, "Sending task has started");
            boolean shouldSyncWithServer = LocalStorage.getInstance().getInMemoryCache().shouldSyncCountersOnTimer();
            boolean readyCounters = !LocalStorage.getInstance().getInMemoryCache().getCountersCollection().isEmpty();
            EconomyLog.i(this.logTag, String.format("Are new counters present? (%s) and are pending counters present? (%s)", new Object[]{Boolean.valueOf(shouldSyncWithServer), Boolean.valueOf(readyCounters)}));
            // A sync happens if the cache asks for one or counters are already pending; when
            // neither holds, nothing is sent and nothing is written.
            if (shouldSyncWithServer || readyCounters) {
                EconomyLog.i(this.logTag, "We should sync with server");
                List<Counter> queue = LocalStorage.getInstance().getInMemoryCache().getCountersToSync();
                if (!queue.isEmpty()) {
                    EconomyLog.i(this.logTag, "Ready to sync queue is not empty");
                    // Queued counters are merged in before serializing, so they are part of this
                    // payload and covered by the clean-up in onSuccess.
                    LocalStorage.getInstance().getInMemoryCache().getCountersCollection().addAll(queue);
                }
                // Both callbacks use this snapshot: onSuccess subtracts exactly what was sent, and
                // onError persists exactly what failed.
                final JSONObject payload = LocalStorage.getInstance().getInMemoryCache().getCountersCollection().toJson();
                RemoteService.getInstance().storeCounters(payload, new RemoteRequestListener() {
                    @Override
                    public final void onSuccess(JSONObject response) {
                        EconomyLog.i(PeriodicCounterSender.this.logTag, "Successfully sent counters to server, deleting old counters if present (on disk and in-memory");
                        // Clears counters both in memory and on disk, then puts back into memory
                        // the counts added after the payload was built, which were not sent.
                        Map<String, Map<String, Integer>> unsent = LocalStorage.getInstance().getInMemoryCache().getCountersCollectionMap();
                        LocalStorage.getInstance().clearCounters();
                        for (Iterator<Map.Entry<String, Map<String, Integer>>> days = unsent.entrySet().iterator(); days.hasNext(); ) {
                            Map.Entry<String, Map<String, Integer>> day = days.next();
                            JSONObject sentDay = payload.optJSONObject(day.getKey());
                            for (Iterator<Map.Entry<String, Integer>> counts = day.getValue().entrySet().iterator(); counts.hasNext(); ) {
                                Map.Entry<String, Integer> count = counts.next();
                                // For example, if the payload sent 5 for a key under a day and
                                // memory now holds 7, left is 2 and is kept; if memory holds 5,
                                // left is 0 and the entry is removed. A day missing from the
                                // payload subtracts nothing.
                                int left = count.getValue() - (sentDay == null ? 0 : sentDay.optInt(count.getKey()));
                                if (left <= 0) counts.remove(); else count.setValue(left);
                            }
                            // Days whose counts were all sent are dropped, so the reloaded
                            // collection holds only unsent days.
                            if (day.getValue().isEmpty()) days.remove();
                        }
                        LocalStorage.getInstance().getInMemoryCache().loadCountersCollectionWithMap(unsent);
                    }

                    @Override
                    public final void onError(int status, String msg, JSONObject object) {
                        EconomyLog.i(PeriodicCounterSender.this.logTag, "Failed to send counters to disk, saving them to disk with error " + status + ": " + msg);
                        boolean result = LocalStorage.getInstance().writeCountersToDisk(payload);
                        EconomyLog.i(PeriodicCounterSender.this.logTag, "Did file get saved? " + result);
                    }
                });
            }
        }
    }
}
