/*
 * Base model for a dialog: it holds its presenter and a subclass-filled data object, and hands
 * that data to the presenter. The presenter then updates the active view on the main thread.
 * DialogMvpData carries a working flag that any thread can read.
 */
package com.meldelix.words2.base.olddialogmvp;

import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DialogMvpModel<P extends DialogMvpPresenter,
                                     D extends DialogMvpModel.DialogMvpData> {
    protected D data;
    public P presenter;

    public DialogMvpModel(@NonNull P presenter) {
        setPresenter(presenter);
    }

    protected void updatePresenterWithCurrentData() {
        // Requires setData to have been called first, because data starts null; setWorking
        // dereferences it in the same way.
        presenter.onDataChanged(data);
    }

    public final void setData(@NonNull D data) {
        this.data = data;
    }

    protected final void setWorking(boolean isWorking) {
        data.setWorking(isWorking);
    }

    @NonNull
    public final D getData() {
        return data;
    }

    public final void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    public static class DialogMvpModelException extends Exception {
        public DialogMvpModelException(String message) {
            super(message);
        }
    }

    public class DialogMvpModelThread<D extends DialogMvpData> extends HandlerThread {
        public DialogMvpModelThread(String name) {
            this(name, 5);
        }

        public DialogMvpModelThread(String name, int priority) {
            super(name, priority);
        }
    }

    public static class DialogMvpData {
        /**
         * Access goes through synchronized methods on top of the AtomicBoolean, so isWorking sees
         * the latest setWorking value from any thread.
         */
        private AtomicBoolean working = new AtomicBoolean(false);

        protected synchronized void setWorking(boolean isWorking) {
            working.set(isWorking);
        }

        public synchronized boolean isWorking() {
            return working.get();
        }
    }
}
