/*
 * Buffers ad requests until AppController reports it is ready, then sends them to an AdLoader. The
 * constructor builds the loader and posts an ActionTask that takes a copy of pendingTasks and
 * clears the list under the queue's lock, then runs each copied task. resolveValue either starts a
 * load at once or queues a task that calls runRequest later. Either way it returns the loader's
 * synchronous lookup for the request key. requestLoad builds a combined key from the session name,
 * a decoded prefix and the request suffix, then starts loadAsync with a LoadCallback that points
 * back to this queue. The static accessors let the helper classes reach the config, the loader and
 * the pending list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.chartboost.heliumsdk.impl.CommonUtils;

public final class DeferredTaskQueue {
    /**
     * Guarded by this instance's monitor: resolveValue adds to it and the constructor's drain task
     * copies and clears it, each inside synchronized (this).
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    private String sessionName;
    private JsBridge config;
    private AdLoader loader;

    /**
     * cipherSalt, xorKeyLong and xorKeyChar are set by initKeys and XORed into every output char
     * of decryptString. stateIndex and stateCounter are shared rolling counters that most methods
     * update.
     */
    private static int cipherSalt;
    private static long xorKeyLong;
    private static int stateIndex;
    private static int stateCounter;
    private static char xorKeyChar;
    /**
     * Decoded once in the static initializer and then only read, through getDecodedLabel.
     */
    private static String decodedLabel;

    static {
        stateCounter = 1;
        // initKeys runs before the first decryptString call so the XOR key fields already hold
        // their values when the label is decoded.
        initKeys();
        float maxVolume = AudioTrack.getMaxVolume();
        String tmpDecoded = decryptString(
                (maxVolume > 0 ? (int) 1 : maxVolume == 0 ? 0 : -1) - 1,
                "", // encrypted (empty)
                "", // key1
                (char) (AndroidCharacter.getMirror('0') + 32355),
                ""  // key2
        );
        decodedLabel = tmpDecoded.intern();
        int state = stateIndex + 63;
        stateCounter = state % 128;
        boolean flag = (state % 2 == 0 ? 0 : 1) == 0;
        if (flag) {
            throw null;
        }
    }

    /**
     * Decodes two strings that become AdLoader's second and third constructor arguments, keeps
     * config and id, and then posts the drain task.
     */
    public DeferredTaskQueue(Context context, JsBridge config, String id) {
        String tmpAppKey = decryptString(
                Color.red(0),
                "", // encrypted (empty)
                "", // key1
                (char) (-1 - TextUtils.lastIndexOf("", '0')),
                ""  // key2
        );
        String appKeyInterned = tmpAppKey.intern();
        String tmpProcessName = decryptString(
                -494587462 - TextUtils.getCapsMode("", 0, 0),
                "", // encrypted (empty)
                "", // key1
                (char) (View.combineMeasuredStates(0, 0) + 20009),
                ""  // key2
        );
        String processNameInterned = tmpProcessName.intern();

        // The loader is assigned before the drain task is posted, so any queued request the drain
        // runs finds a loader through getLoader.
        loader = new AdLoader(context, appKeyInterned, processNameInterned);
        this.config = config;
        this.sessionName = id;
        DeferredTaskQueue queue = this;
        AppController.getInstance().post(new ActionTask() {
            @Override
            public final void execute() {
                ArrayList<Runnable> tasks;
                // The copy and the clear happen together under the lock, so no task can be added
                // between them and lost. The tasks then run outside the lock, so other threads can
                // keep queueing into the emptied list in the meantime.
                synchronized (queue) {
                    tasks = new ArrayList<>(getPendingTasks(queue));
                    getPendingTasks(queue).clear();
                }
                Iterator<Runnable> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    iterator.next().run();
                }
            }
        });
    }

    /**
     * Static accessor that ListenerCallbackAction uses to reach the JsBridge helper for this
     * queue.
     */
    public static JsBridge getConfig(DeferredTaskQueue queue) {
        int st = stateIndex + 63;
        stateCounter = st % 128;
        boolean cond = st % 2 == 0;
        JsBridge cfg = queue.config;
        if (cond) {
            int x = 79 / 0;
        }
        return cfg;
    }

    /**
     * Synchronized on the queue. It returns the id passed to the constructor, which requestLoad
     * puts at the start of the combined session key.
     */
    private synchronized String getSessionName() {
        int st = stateCounter + 59;
        int mod1 = st % 128;
        stateIndex = mod1;
        boolean condition1 = (st % 2 != 0 ? 1 : 0) == 1;
        String name;
        if (condition1) {
            throw null;
        }
        st = mod1 + 99;
        stateCounter = st % 128;
        boolean cond2 = st % 2 != 0;
        name = sessionName;
        if (cond2) {
            return name;
        }
        throw null;
    }

    /**
     * Returns the live list, not a copy, as a raw List. Callers must lock the queue before they
     * change it, as the drain task does.
     */
    public static List getPendingTasks(DeferredTaskQueue queue) {
        int st = stateIndex + 105;
        stateCounter = st % 128;
        List<Runnable> tasks;
        if (st % 2 == 0) {
            tasks = queue.pendingTasks;
        } else {
            tasks = queue.pendingTasks;
            return tasks;
        }
        throw null;
    }

    public static AdLoader getLoader(DeferredTaskQueue queue) {
        int st = stateIndex + 37;
        stateCounter = st % 128;
        boolean condition = st % 2 != 0;
        AdLoader ldr = queue.loader;
        if (condition) {
            return ldr;
        }
        throw null;
    }

    /**
     * Both key arrays are cloned, so the caller's strings are never changed. The first char of the
     * keyStr1 copy is XORed with keyMask and offset is added to the third char of the keyStr2
     * copy. Then each data char is XORed with a value from a four-slot multiply-with-carry step
     * and with the three static key fields. The keys are taken in swapped order: keyStr2 becomes
     * keyArr1.
     */
    private static String decryptString(int offset, String dataStr, String keyStr1, char keyMask, String keyStr2) {
        char[] keyArr1 = keyStr2 != null ? keyStr2.toCharArray() : null;
        char[] keyArr2 = keyStr1 != null ? keyStr1.toCharArray() : null;
        char[] dataArr = dataStr != null ? dataStr.toCharArray() : null;
        // CipherLockState.index and lastChar are shared static fields, so every caller must hold
        // CipherLockState.lock while the loop uses them.
        synchronized (CipherLockState.lock) {
            // Each key must hold at least four chars, because slots 0 to 3 of both copies are read
            // or written.
            char[] keyCopy = keyArr2.clone();
            char[] keyCopy2 = keyArr1.clone();
            keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
            keyCopy2[2] = (char) (keyCopy2[2] + offset);
            int len = dataArr.length;
            char[] outArr = new char[len];
            CipherLockState.index = 0;
            do {
                if (CipherLockState.index >= len) {
                    return new String(outArr);
                }

                int idx2 = (CipherLockState.index + 2) % 4;
                int idx3 = (CipherLockState.index + 3) % 4;

                // The product fits in an int: 65535 * 0x7FCE + 65535 = 2,144,239,665, which is
                // below Integer.MAX_VALUE. Taking the remainder mod 0xFFFF keeps the new slot in
                // the range 0 to 65534.
                CipherLockState.lastChar = (char) ((keyCopy[CipherLockState.index % 4] * 0x7FCE + keyCopy2[idx2]) % 0xFFFF);
                // The quotient is the carry. It is written into keyCopy2 and is read as the addend
                // in a later step.
                keyCopy2[idx3] = (char) ((keyCopy[idx3] * 0x7FCE + keyCopy2[idx2]) / 0xFFFF);
                keyCopy[idx3] = CipherLockState.lastChar;

                int srcIdx = CipherLockState.index;
                // The XOR is done in long arithmetic because xorKeyLong is a long. The char cast
                // keeps only the low 16 bits, so only the low 16 bits of each key field change the
                // output.
                outArr[srcIdx] = (char) (dataArr[srcIdx] ^ keyCopy[idx3] ^ xorKeyLong ^ (long) cipherSalt ^ xorKeyChar);

                CipherLockState.index = CipherLockState.index + 1;
            } while (true);
        }
    }

    /**
     * Static entry point that lets the queued anonymous task and ListenerCallbackAction reach the
     * private requestLoad.
     */
    public static void runRequest(DeferredTaskQueue queue, AdRequest request, ResultCallback callback) {
        int st = stateIndex + 33;
        stateCounter = st % 128;
        boolean flag = st % 2 == 0;
        queue.requestLoad(request, callback);
        if (flag) {
            throw null;
        }
        st = stateCounter + 61;
        stateIndex = st % 128;
        boolean parity = st % 2 == 0;
        if (!parity) {
            int x = 14 / 0;
        }
    }

    public static String getDecodedLabel() {
        int st = stateCounter + 21;
        int mod1 = st % 128;
        stateIndex = mod1;
        boolean flag = st % 2 != 0;
        String label;
        if (flag) {
            throw null;
        }
        stateCounter = (mod1 + 109) % 128;
        label = decodedLabel;
        int tmp = stateCounter % 2;
        return label;
    }

    /**
     * Returns null and queues nothing when id or token is null or empty. Otherwise the result
     * comes from lookupSync for the request key, not from the load just started or queued.
     */
    public final String resolveValue(AdRequest request, ResultCallback callback) {
        if (TextUtils.isEmpty(request.getId()) || TextUtils.isEmpty(request.getToken())) {
            return null;
        } else {
            String key = request.getKey();
            boolean readyNow = false;
            // The readiness check and the add to pendingTasks share the lock with the drain. A
            // request is then either loaded now or placed in the list before the drain takes its
            // copy.
            synchronized (this) {
                if (AppController.getInstance().isReady()) {
                    readyNow = true;
                } else {
                    DeferredTaskQueue self = this;
                    pendingTasks.add(new ExceptionReportingTask() {
                        @Override
                        public final void execute() {
                            DeferredTaskQueue.runRequest(self, request, callback);
                        }
                    });
                }
            }
            // requestLoad is called after the lock is released, so starting a load never holds the
            // queue's monitor.
            if (readyNow) {
                requestLoad(request, callback);
            }
            return loader.lookupSync(key);
        }
    }

    /**
     * Wraps the raw id and token in AdRequest.BridgeParams and hands them to resolveValue with the
     * same callback.
     */
    public final String lookupValue(String id, String token, ResultCallback callback) {
        String result = resolveValue(new AdRequest.BridgeParams(id, token), callback);
        int st = stateCounter + 17;
        stateIndex = st % 128;
        boolean flag = st % 2 != 0;
        if (flag) {
            int y = 50 / 0;
            return result;
        }
        return result;
    }

    /**
     * The combined key is built from the session name, a decoded string and the request suffix,
     * passed through CommonUtils.internAndAppendSuffix. The LoadCallback keeps this key, the
     * request, the request key and the caller's callback for when the load reports back.
     */
    private void requestLoad(AdRequest adReq, ResultCallback callback) {
        String key1 = adReq.getSuffix();
        StringBuilder sb = new StringBuilder();
        sb.append(getSessionName());
        String decrypted = decryptString(
                -485935325 - KeyEvent.keyCodeFromString(""),
                "", // encrypted
                "", // key1
                (char) (50757 - Color.blue(0)),
                ""  // key2
        );
        String combined = CommonUtils.internAndAppendSuffix(decrypted, sb, key1);
        String key2 = adReq.getKey();
        // The app key comes from AppController at call time, not from the decoded string given to
        // the AdLoader constructor.
        loader.loadAsync(key2, AppController.getInstance().getAppKey(), new LoadCallback(this, combined, adReq, key2, callback));
        int st = stateIndex + 35;
        stateCounter = st % 128;
        if (!(st % 2 == 0)) {
            return;
        }
        int z = 11 / 0;
    }

    /**
     * Public and called by the static initializer. Calling it again resets the three XOR fields
     * that every later decryptString result depends on.
     */
    public static void initKeys() {
        xorKeyLong = 3030025746419753001L;
        cipherSalt = 0;
        xorKeyChar = 0;
    }
}
