/*
 * Keeps shareable links in a private SharedPreferences file, keyed by the memory ID written in
 * decimal. Reading a link also deletes it, so each stored link can be fetched once. clearData
 * wipes the whole file.
 */
package com.meldelix.wwf3.memories.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MemoriesStorage {
    private final SharedPreferences preferences;

    @Inject
    public MemoriesStorage(Words2Application app) {
        preferences = app.getSharedPreferences("MemoriesSharedPrefs", Context.MODE_PRIVATE);
    }

    public void updateShareableLink(long memoryId, String shareableLink) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this sees the new link.
        preferences.edit()
                .putString(Long.toString(memoryId), shareableLink)
                .apply();
    }

    /**
     * For example, a link stored for ID 42 sits under key "42". The first call returns it and
     * removes the key; a second call returns null.
     */
    public String getShareableLink(long memoryId) {
        String key = Long.toString(memoryId);
        final String shareableLink = preferences.getString(key, null);

        preferences.edit().remove(key).apply();

        return shareableLink;
    }

    public void clearData() {
        preferences.edit()
                .clear()
                .apply();
    }

}
