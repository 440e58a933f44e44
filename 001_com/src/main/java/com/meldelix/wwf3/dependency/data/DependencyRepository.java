/*
 * Counts submitted moves: the install-wide total is persisted through DependencyStorageService and
 * mirrored in memory, while per-task counts go straight to storage.
 */
package com.meldelix.wwf3.dependency.data;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyRepository {
    public boolean initialized;
    public int totalMovesSubmitted;
    public DependencyStorageService storageService;

    @Inject
    public DependencyRepository(DependencyStorageService storageService) {
        this.storageService = storageService;
    }

    public int getMovesSinceTask(String taskId) {
        return this.storageService.getMovesSinceTask(taskId);
    }

    public int getMovesSubmittedSinceInstall() {
        return this.storageService.getMovesSinceInstall();
    }

    public int getTotalMovesSubmitted() {
        return totalMovesSubmitted;
    }

    /**
     * Reads the stored count, adds one and writes it back (stored 4 becomes 5), then bumps the
     * in-memory copy, which matches storage only if initialize loaded it first.
     */
    public void incrementMovesSubmitted() {
        int newMovesSinceInstall = getMovesSubmittedSinceInstall();
        newMovesSinceInstall += 1;

        this.storageService.storeMovesSinceInstall(newMovesSinceInstall);
        this.totalMovesSubmitted++;
    }

    public void initialize() {
        if (this.initialized) {
            return;
        }

        this.totalMovesSubmitted = getMovesSubmittedSinceInstall();
        this.initialized = true;
    }

    /**
     * Clears every stored key, per-task counts included, but leaves the in-memory total and the
     * initialized flag unchanged.
     */
    public synchronized void onLogout() {
        this.storageService.clearData();
    }

    public void storeMovesSinceTask(String taskId, int moves) {
        this.storageService.storeMovesSinceTask(taskId, moves);
    }
}
