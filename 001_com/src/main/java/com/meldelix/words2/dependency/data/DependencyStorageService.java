/*
 * Persists move counters in the SharedPreferences injected under dependency_shared_prefs: one
 * count for the whole install and one count per task id, each under its own key. Writes use
 * apply(), so the in-memory value changes at once and the disk write happens in the background.
 */
package com.meldelix.words2.dependency.data;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DependencyStorageService {

    public static String preferencesName = "dependency_shared_preferences";
    private SharedPreferences preferences;

    /**
     * The task id fills the %s, so task "a" is stored under moves_since_task_a.
     */
    private static String movesSinceTaskKeyFormat = "moves_since_task_%s";
    private static String movesSinceInstallKey = "moves_since_install";

    @Inject
    public DependencyStorageService(@Named("dependency_shared_prefs") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void clearData() {
        // Removes every key in these preferences, which includes the install count as well as each
        // task's count.
        this.preferences.edit().clear().apply();
    }

    private static String movesSinceTaskKey(@NonNull String taskId) {
        return String.format(movesSinceTaskKeyFormat, taskId);
    }

    public void storeMovesSinceTask(@NonNull String taskId, int moveSinceInstallAtTaskCompletion) {
        this.preferences.edit().putInt(movesSinceTaskKey(taskId), moveSinceInstallAtTaskCompletion).apply();
    }

    public int getMovesSinceTask(@NonNull String taskId) {
        // -1 marks a task with no stored count, while the install count below defaults to 0.
        return this.preferences.getInt(movesSinceTaskKey(taskId), -1);
    }

    public void storeMovesSinceInstall(int newMovesSinceInstallValue) {
        this.preferences.edit().putInt(movesSinceInstallKey, newMovesSinceInstallValue).apply();
    }

    public int getMovesSinceInstall() {
        return this.preferences.getInt(movesSinceInstallKey, 0);
    }
}
