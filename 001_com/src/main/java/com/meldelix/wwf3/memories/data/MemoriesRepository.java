/*
 * Singleton facade for memory data. Network operations go to MemoriesProvider; shareable links and
 * logout cleanup go to the SharedPreferences-backed MemoriesStorage.
 */
package com.meldelix.wwf3.memories.data;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class MemoriesRepository {

    private final MemoriesProvider memoriesProvider;
    private final MemoriesStorage storage;

    @Inject
    public MemoriesRepository(MemoriesProvider memoriesProvider, MemoriesStorage storage) {
        this.memoriesProvider = memoriesProvider;
        this.storage = storage;
    }

    public void updateShareableLink(long memoryId, String shareableLink) {
        this.storage.updateShareableLink(memoryId, shareableLink);
    }

    /**
     * Read-once: the storage deletes the link while returning it, so a second call for the same
     * memory ID returns null.
     */
    public String getShareableLink(long memoryId) {
        return this.storage.getShareableLink(memoryId);
    }

    public Observable<Memory> getActiveMemory(String userId) {
        return this.memoriesProvider.getActiveMemory(userId);
    }

    public Observable<Response<Void>> consumeMemory(String memoryId) {
        return this.memoriesProvider.consumeMemory(memoryId);
    }

    /**
     * Clears every stored shareable link; it makes no network call.
     */
    public void logout() {
        this.storage.clearData();
    }
}
