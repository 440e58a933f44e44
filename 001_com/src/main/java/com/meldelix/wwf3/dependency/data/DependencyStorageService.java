/*
 * Reads and writes move counters in the named SharedPreferences: one install-wide count under a
 * fixed key and one count per task under a key built from the task id. Writes use apply, so they
 * take effect in memory at once and reach disk asynchronously.
 */
package com.meldelix.wwf3.dependency.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DependencyStorageService {
    public SharedPreferences preferences;

    @Inject
    public DependencyStorageService(@Named("dependency_shared_prefs") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void clearData() {
        this.preferences.edit().clear().apply();
    }

    public int getMovesSinceInstall() {
        return preferences.getInt("moves_since_install", 0);
    }

    public int getMovesSinceTask(String taskId) {
        String key = String.format("moves_since_task_%s", taskId);
        // For task id "abc" the key is "moves_since_task_abc"; -1 marks a task with no stored
        // count, unlike the install count's default of 0.
        return preferences.getInt(key, -1);
    }

    public void storeMovesSinceInstall(int moves) {
        preferences.edit().putInt("moves_since_install", moves).apply();
    }

    public void storeMovesSinceTask(String taskId, int moves) {
        String key = String.format("moves_since_task_%s", taskId);
        preferences.edit().putInt(key, moves).apply();
    }
}
