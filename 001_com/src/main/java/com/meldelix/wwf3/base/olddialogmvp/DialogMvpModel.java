/*
 * Base model for a dialog. It holds a data object with a synchronized working flag, plus the
 * presenter that gets told about changes to that data.
 */
package com.meldelix.wwf3.base.olddialogmvp;

import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DialogMvpModel<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData> {
    public D data;
    public P presenter;

    public static class DialogMvpData {
        /**
         * An AtomicBoolean inside synchronized accessors, so every read and write of the flag is
         * atomic.
         */
        public AtomicBoolean working = new AtomicBoolean(false);

        public synchronized boolean isWorking() {
            return this.working.get();
        }

        public synchronized void setWorking(boolean working) {
            this.working.set(working);
        }
    }

    public static class DialogMvpModelException extends Exception {
        public DialogMvpModelException(String str) {
            super(str);
        }
    }

    public DialogMvpModel(@NonNull P p) {
        setPresenter(p);
    }

    @NonNull
    public final D getData() {
        return this.data;
    }

    /**
     * data stays null until this runs, so setWorking and updatePresenterWithCurrentData need
     * setData to have been called first.
     */
    public final void setData(@NonNull D d) {
        this.data = d;
    }

    public final void setPresenter(@NonNull P p) {
        this.presenter = p;
    }

    public final void setWorking(boolean z) {
        this.data.setWorking(z);
    }

    /**
     * The presenter passes the data on to its top view on the main thread, so this may be called
     * from a worker thread.
     */
    public void updatePresenterWithCurrentData() {
        this.presenter.onDataChanged(this.data);
    }

    /**
     * A non-static inner class, so each thread instance belongs to an enclosing model. The
     * one-argument constructor passes 5 as the thread priority.
     */
    public class DialogMvpModelThread<D extends DialogMvpData> extends HandlerThread {
        public DialogMvpModelThread(String str) {
            this(str, 5);
        }

        public DialogMvpModelThread(String str, int i) {
            super(str, i);
        }
    }
}
