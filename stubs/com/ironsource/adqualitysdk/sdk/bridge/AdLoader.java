package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad-quality SDK's internal store of its app's values and queued offers (not in the first
 * commit; the SDK keeps them on disk and fetches values from its servers, which are not rebuilt): an in-memory
 * store for one app key and process, worked on the store's own thread (getExecutor).
 */
public final class AdLoader {
    /** Receives a looked-up string value. */
    public interface StringCallback {
        void onResult(String value);
    }

    /** Receives whether a lookup or load succeeded. */
    public interface BooleanCallback {
        void onResult(boolean success);
    }

    /** Told when the SDK's backend asks the session to close. */
    public interface Callback2 {
        void onCloseRequested();

        default void onComplete() {
            onCloseRequested();
        }
    }

    private static Handler executor;

    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final Map<String, String> offers = new LinkedHashMap<>();

    public AdLoader(Context context, String appKey, String processName) {
    }

    public static synchronized Handler getExecutor() {
        if (executor == null) {
            HandlerThread thread = new HandlerThread("AdLoader");
            thread.start();
            executor = new Handler(thread.getLooper());
        }
        return executor;
    }

    public final String lookupString(String key) {
        return values.get(key);
    }

    public final String lookupSync(String key) {
        return values.get(key);
    }

    /** Whether a value is stored under the key (no backend load waits here). */
    public final boolean lookupBool(String key, long timeoutMillis) {
        return values.containsKey(key);
    }

    /** Loads the value of a key from the SDK's backend (not rebuilt): the callback learns if it is stored. */
    public final void loadAsync(final String key, String appKey, final BooleanCallback callback) {
        getExecutor().post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(values.containsKey(key));
            }
        });
    }

    public final synchronized void storeOffer(String url, String json) {
        offers.put(url, json);
    }

    /** Drops the queued offer of a url once it is handed on. */
    public final synchronized void cacheUrl(String url) {
        offers.remove(url);
    }

    public final synchronized int countOffers(String prefix) {
        int count = 0;
        for (String url : offers.keySet()) {
            if (url.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    public final synchronized Map<String, String> fetchOffers(String prefix, int max) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : offers.entrySet()) {
            if (result.size() >= max) {
                break;
            }
            if (entry.getKey().startsWith(prefix)) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
