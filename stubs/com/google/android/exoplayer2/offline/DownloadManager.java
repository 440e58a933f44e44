/*
 * Stand-in for com.google.android.exoplayer2.offline.DownloadManager of ExoPlayer, which no registry serves here.
 * Written from the calls in this program (the bundled copies of its action loader, init and task
 * runnables): only the members that they use, under the short names they use. Nothing is downloaded:
 * actions become tasks in memory and no task starts.
 */
package com.google.android.exoplayer2.offline;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManager {
  /** Set once the stored actions have been applied. */
  public boolean a;
  /** Set once the manager is released. */
  public boolean b;
  /** The file the actions are stored in. */
  public ActionFile a_6 = new ActionFile();
  public DownloadAction.Deserializer[] a_7 = new DownloadAction.Deserializer[0];
  /** The tasks, in the order they were added. */
  public List<Task> a_8 = new ArrayList<>();
  public Handler a_9 = new Handler(Looper.getMainLooper());
  public List<Listener> a_11 = new CopyOnWriteArrayList<>();

  public DownloadManager() {}

  /** Adds a task for the action. */
  public Task a(DownloadAction action) {
    Task task = new Task();
    a_8.add(task);
    return task;
  }

  /** Would start the queued tasks: no download runs here. */
  public void c() {}

  /** Would start one task: no download runs here. */
  public void d(Task task) {}

  /** Would store the actions of the tasks. */
  public void e() {}

  public interface Listener {
    void onInitialized(DownloadManager downloadManager);
  }

  public static class Task {
    /** The task's state; 0 is queued. */
    public int c;

    public Task() {}

    /** Moves the task from one state to another; false when it is not in the first. */
    public boolean changeStateAndNotify(int oldState, int newState, Throwable error) {
      if (c != oldState) {
        return false;
      }
      // Changes here tell no listener, unlike ExoPlayer, whose task reports each state change to
      // its manager.
      c = newState;
      return true;
    }

    public boolean changeStateAndNotify(int oldState, int newState) {
      return changeStateAndNotify(oldState, newState, null);
    }
  }
}
