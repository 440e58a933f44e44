/*
 * A static registry mapping integer IDs to interstitial delegates, so an activity that gets only
 * an ID in its intent can find its delegate. onDelegateCreated registers a delegate under a fresh
 * ID, getDelegate looks it up and returns null for unknown or removed IDs, and onDelegateDestroyed
 * removes it.
 */
package com.meldelix.sdk.mobileads;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public final class InterstitialAdContainerDelegateProvider {

    private static final SparseArray<InterstitialAdContainerDelegate> sAdContainerDelegates = new SparseArray<InterstitialAdContainerDelegate>();

    private InterstitialAdContainerDelegateProvider() {
        throw new UnsupportedOperationException("You cannot create instances of " + InterstitialAdContainerDelegateProvider.class.getSimpleName());
    }

    public static InterstitialAdContainerDelegate getDelegate(int id) {
        return sAdContainerDelegates.get(id);
    }

    public static InterstitialAdContainerDelegateId onDelegateCreated(final InterstitialAdContainerDelegate delegate) {
        InterstitialAdContainerDelegateId id = new InterstitialAdContainerDelegateId();
        sAdContainerDelegates.put(id.getId(), delegate);
        return id;
    }

    public static void onDelegateDestroyed(InterstitialAdContainerDelegateId delegateId) {
        sAdContainerDelegates.remove(delegateId.getId());
    }

    public static final class InterstitialAdContainerDelegateId {

        /**
         * IDs start at 0 and rise by one per instance; the atomic counter gives distinct IDs even
         * when created concurrently.
         */
        private static final AtomicInteger sNextId = new AtomicInteger();
        private final int mId;

        private InterstitialAdContainerDelegateId() {
            mId = sNextId.getAndIncrement();
        }

        public int getId() {
            return mId;
        }
    }
}
