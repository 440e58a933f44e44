/*
 * Message node that carries a data object and a MessageTarget, backed by a static shared list of
 * spare instances that obtain draws from.
 */
package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.List;

public final class PoolMessage {
    public static final List<PoolMessage> pool = new ArrayList();
    public Object data;
    public PoolMessage next;
    public MessageTarget target;

    public PoolMessage(Object obj, MessageTarget messageTarget) {
        this.data = obj;
        this.target = messageTarget;
    }

    // Reuses a pooled instance when one is free, otherwise creates a new one.
    public static PoolMessage obtain(MessageTarget messageTarget, Object obj) {
        // Locking the shared list keeps two threads from taking the same spare instance.
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Taking the last element avoids shifting the ArrayList, and next is reset so a
                // reused node carries no old link.
                PoolMessage remove = pool.remove(size - 1);
                remove.data = obj;
                remove.target = messageTarget;
                remove.next = null;
                return remove;
            }
            return new PoolMessage(obj, messageTarget);
        }
    }
}
