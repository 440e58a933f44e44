package com.chartboost.heliumsdk.impl;

import rx.functions.Action1;

/**
 * Ensures an action (subscriber) is called serially.
 * In more details, it will store a call of action if it is called from another thread,
 * during the action's execution (and repeat the call for the waiting values
 * after this call will be finished).
 *
 * @param <T> the value type
 */
public final class SerializedAction<T> implements Action1<T> {

    public final Action1<? super T> action;

    public boolean emitting;

    public ObjectBuffer<T> buffer;

    public SerializedAction(Action1<? super T> action) {
        this.action = action;
    }

    /**
     * Only one thread runs the action at a time. A call that arrives while another is emitting is
     * queued and later run by the emitting thread, in arrival order.
     */
    @Override
    public void call(T t) {
        synchronized (this) {
            if (emitting) {
                ObjectBuffer<T> queue = buffer;
                if (queue == null) {
                    queue = new ObjectBuffer<>();
                    buffer = queue;
                }
                queue.add(t);
                return;
            }

            emitting = true;
        }

        action.call(t);

        while (true) {
            ObjectBuffer<T> queue;
            do {
                for (int i = 0; i < 1024; i++) {
                    synchronized (this) {
                        // Takes the whole buffer and clears it under the lock, so values added
                        // meanwhile go into a fresh buffer.
                        queue = buffer;
                        if (queue == null) {
                            emitting = false;
                            return;
                        }
                        buffer = null;
                    }

                    // Slots after size are null, so the loop stops at the first empty slot.
                    for (Object o : queue.array()) {
                        if (o == null)
                            break;

                        //noinspection unchecked
                        action.call((T) o);
                    }
                }
            } while (true);
        }
    }

    public static final class ObjectBuffer<T> {
        public int size;

        public Object[] array;

        public ObjectBuffer() {
        }

        @SuppressWarnings("unchecked")
        void add(T event) {
            int s = size;
            Object[] a = array;
            if (a == null) {
                a = new Object[16];
                array = a;
            } else if (s == a.length) {
                // Grows by a quarter: 16, 20, 25, 31, and so on.
                Object[] b = new Object[s + (s >> 2)];
                System.arraycopy(a, 0, b, 0, s);
                array = a = b;
            }
            a[s] = event;
            size = s + 1;
        }

        Object[] array() {
            return array;
        }
    }
}
