package com.meldelix.sdk.mobileads.heliumintegration;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes Helium's impression-level revenue data (ILRD) to the creative adapter that shows the
 * placement: adapters subscribe by placement name when they load and unsubscribe once they have
 * their revenue info.
 */
public class HeliumIlrd {
    /**
     * Created eagerly and shared by all adapters.
     */
    private static final HeliumIlrd sInstance = new HeliumIlrd();

    /**
     * A plain HashMap; every access to it holds this object's lock.
     */
    private final Map<String, BaseHeliumCreativeAdapter> mSubscribers = new HashMap<>();

    public static HeliumIlrd getInstance() {
        return sInstance;
    }

    /**
     * A later subscription for the same placement replaces the earlier one.
     */
    public synchronized void subscribe(String placementName, BaseHeliumCreativeAdapter adapter) {
        mSubscribers.put(placementName, adapter);
    }

    public synchronized void unsubscribe(String placementName) {
        // An unknown name is ignored.
        mSubscribers.remove(placementName);
    }

    /**
     * Called with the revenue info that the SDK reports for an impression of a placement; it goes
     * to the adapter subscribed for that placement, if any.
     */
    public void onImpression(String placementName, HeliumIlrdInfo ilrdInfo) {
        BaseHeliumCreativeAdapter adapter;
        // Only the lookup holds the lock. setIlrdInfo runs after it is released, so adapter code
        // never blocks other subscribers.
        synchronized (this) {
            adapter = mSubscribers.get(placementName);
        }
        // With no subscriber for the placement, the info is dropped.
        if (adapter != null) {
            adapter.setIlrdInfo(ilrdInfo);
        }
    }
}
