/*
 * Runs one setup pass of a DownloadManager, and only while its flag b is false. It saves and
 * clears the task list a_8, applies each given action through a(), sets a to true and calls
 * onInitialized on every listener in a_11. Any saved tasks are then appended back and e() runs.
 * Last, c() runs and d() is called for each task whose c is 0.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class DownloadInitTask implements Runnable {
    public final DownloadAction[] actions;
    public final DownloadManager downloadManager;

    public DownloadInitTask(DownloadManager downloadManager, DownloadAction[] actions) {
        this.downloadManager = downloadManager;
        this.actions = actions;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 0;
        DownloadManager downloadManager = this.downloadManager;
        DownloadAction[] actions = this.actions;
        if (!downloadManager.b) {
            // The copy must be taken before clear(), because the saved tasks would otherwise be
            // lost.
            ArrayList arrayList = new ArrayList(downloadManager.a_8);
            downloadManager.a_8.clear();
            for (DownloadAction downloadAction : actions) {
                downloadManager.a(downloadAction);
            }
            downloadManager.a = true;
            Iterator<DownloadManager.Listener> it = downloadManager.a_11.iterator();
            while (it.hasNext()) {
                it.next().onInitialized(downloadManager);
            }
            // e() runs only when tasks were saved; with an empty list it is skipped.
            if (!arrayList.isEmpty()) {
                downloadManager.a_8.addAll(arrayList);
                downloadManager.e();
            }
            downloadManager.c();
            // size() is read on each pass, so the loop sees the list as it is at that moment.
            while (i < downloadManager.a_8.size()) {
                DownloadManager.Task task = downloadManager.a_8.get(i);
                if (task.c == 0) {
                    downloadManager.d(task);
                }
                i++;
            }
        }
    }
}
