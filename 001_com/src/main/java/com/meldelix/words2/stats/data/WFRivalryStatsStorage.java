/*
 * Persists each rivalry record as a JSON string in the injected SharedPreferences, keyed by the
 * decimal userId. Writing and reading both use the GsonProvider instance named
 * "service_converter_gson_instance". Writes use apply, so disk writes happen asynchronously, but
 * later reads through the same preferences object see them. getAll treats every entry in the file
 * as a record, so the file must hold only strings written by put.
 */
package com.meldelix.words2.stats.data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldelix.words2.common.gson.GsonProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class WFRivalryStatsStorage {

    private SharedPreferences preferences;

    @Inject
    WFRivalryStatsStorage(@Named("rivalry_stats_shared_preferences") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void put(WFRivalryStats stats) {
        String json = GsonProvider.getInstance(
                "service_converter_gson_instance").toJson(stats, WFRivalryStats.class);

        preferences.edit().putString(Long.toString(stats.userId()), json).apply();
    }

    public WFRivalryStats get(long userId) {
        // A missing key reads as the empty string, which deserialize turns into null; e.g. a user
        // 42 that was never stored gives null.
        return deserialize(preferences.getString(Long.toString(userId), ""));
    }

    public rx.Observable<WFRivalryStats> getObservable(final long userId) {
        // defer reads the preferences at subscribe time, not when the stream is built.
        return rx.Observable.defer(() -> getStoredObservable(userId));
    }

    private rx.Observable<WFRivalryStats> getStoredObservable(long userId) {
        WFRivalryStats stats = get(userId);
        if (stats != null) {
            return rx.Observable.just(stats);
        } else {
            return rx.Observable.empty();
        }
    }

    public List<WFRivalryStats> getAll() {
        List<WFRivalryStats> all = new ArrayList<>();

        Map<String, ?> map = preferences.getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // The cast assumes every stored value is a String; only non-null results are kept.
            WFRivalryStats stats = deserialize((String) entry.getValue());
            if (stats != null) {
                all.add(stats);
            }
        }
        return all;
    }

    private static WFRivalryStats deserialize(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            return GsonProvider.getInstance(
                    "service_converter_gson_instance").fromJson(json, WFRivalryStats.class);
        }
    }

    public void clear() {
        // Removes every entry in this preferences file.
        preferences.edit().clear().apply();
    }

}
