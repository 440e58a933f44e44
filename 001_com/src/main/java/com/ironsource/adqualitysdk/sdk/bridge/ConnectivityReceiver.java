package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver
        extends BroadcastReceiver {
    // Width of the cipher grid used by decode().
    private static char gridWidth;
    // Control flow counters shared by all methods.
    private static int branchCounter = 1;
    private static char[] cipherTable;
    private static String tag;
    private static int branchIndex;
    private boolean connected = false;
    private Set<ReadyListener> listeners = new HashSet<>();
    private Context context;

    static {
        initCipher();
        float minVolume = AudioTrack.getMinVolume();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        tag = decode("",
                (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 120),
                20 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        int next = branchCounter + 11;
        branchIndex = next % 128;
        int parity = next % 2;
    }

    public ConnectivityReceiver(Context paramContext) {
        this.context = paramContext.getApplicationContext();
        Logger2.logDebug(tag, decode("",
                (byte) (View.getDefaultSize(0, 0) + 116), 30 - ExpandableListView.getPackedPositionGroup(0L)).intern());
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(decode("",
                (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 103), TextUtils.indexOf("", '0', 0) + 37).intern());
        this.context.registerReceiver(this, localIntentFilter);
    }

    private synchronized Set<ReadyListener> copyListeners() {
        HashSet<ReadyListener> localHashSet = new HashSet<>(this.listeners);
        int next = branchCounter + 23;
        branchIndex = next % 128;
        int parity = next % 2;
        return localHashSet;
    }

    public static String getTag() {
        int next = branchIndex + 75;
        int counter = branchCounter = next % 128;
        int parity = next % 2;
        String result = tag;
        int next2 = counter + 95;
        branchIndex = next2 % 128;
        if (next2 % 2 == 0) {
            return result;
        }
        int fault = 95 / 0;
        return result;
    }

    public static void setConnectedState(ConnectivityReceiver paramConnectivityReceiver, boolean paramBoolean) {
        int next = branchCounter + 35;
        branchIndex = next % 128;
        int marker = next % 2 != 0 ? 92 : 67;
        paramConnectivityReceiver.setConnected(paramBoolean);
        if (marker == 67) {
            return;
        }
        throw null;
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        TaskExecutor.execute(new ConnectivityTask(this, paramIntent, paramContext));
        int next = branchIndex + 43;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    public final void notifyDisconnected() {
        int next = branchCounter + 99;
        branchIndex = next % 128;
        Iterator<ReadyListener> localIterator;
        if (next % 2 != 0) {
            localIterator = copyListeners().iterator();
            int fault = 76 / 0;
        } else {
            localIterator = copyListeners().iterator();
        }
        while (localIterator.hasNext()) {
            int step = branchCounter + 49;
            branchIndex = step % 128;
            int parity = step % 2;
            localIterator.next();
            int step2 = branchCounter + 91;
            branchIndex = step2 % 128;
            int parity2 = step2 % 2;
        }
    }

    public final synchronized void removeListener(ReadyListener paramReadyListener) {
        int next = branchCounter + 15;
        branchIndex = next % 128;
        int parity = next % 2;
        this.listeners.remove(paramReadyListener);
        int next2 = branchCounter + 77;
        branchIndex = next2 % 128;
        if (next2 % 2 == 0) {
            return;
        }
        throw null;
    }

    public final synchronized void addListener(ReadyListener paramReadyListener) {
        int next = branchCounter + 19;
        branchIndex = next % 128;
        if (next % 2 == 0) {
            this.listeners.add(paramReadyListener);
            int next2 = branchIndex + 95;
            branchCounter = next2 % 128;
            if (next2 % 2 != 0) {
                return;
            }
            throw null;
        }
        this.listeners.add(paramReadyListener);
        throw null;
    }

    public static boolean isNetworkConnected(ConnectivityReceiver paramConnectivityReceiver, Context paramContext) {
        int next = branchIndex + 5;
        branchCounter = next % 128;
        int parity = next % 2;
        boolean bool = hasActiveConnection(paramContext);
        int next2 = branchIndex + 47;
        branchCounter = next2 % 128;
        int parity2 = next2 % 2;
        return bool;
    }

    public final synchronized boolean isConnected() {
        int index = branchIndex;
        int next = index + 63;
        branchCounter = next % 128;
        int parity = next % 2;
        boolean bool = this.connected;
        int next2 = index + 77;
        branchCounter = next2 % 128;
        if (next2 % 2 != 0) {
            return bool;
        }
        throw null;
    }

    public final void notifyConnected() {
        int next = branchIndex + 19;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            Iterator<ReadyListener> localIterator = copyListeners().iterator();
            while (localIterator.hasNext()) {
                int step = branchIndex + 69;
                branchCounter = step % 128;
                if (step % 2 == 0) {
                    localIterator.next().onReady();
                    int fault = 48 / 0;
                    continue;
                }
                localIterator.next().onReady();
            }
            return;
        }
        copyListeners().iterator();
        throw null;
    }

    public final void unregister() {
        int next = branchIndex + 119;
        branchCounter = next % 128;
        int parity = next % 2;
        this.context.unregisterReceiver(this);
        int next2 = branchIndex + 117;
        branchCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    private static boolean hasActiveConnection(Context paramContext) {
        int next = branchCounter + 3;
        branchIndex = next % 128;
        int parity = next % 2;
        NetworkInfo localObject = getActiveNetworkInfo(paramContext);
        if (localObject != null) {
            int step = branchIndex + 63;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                localObject.isConnected();
                throw null;
            }
            if (localObject.isConnected()) {
                StringBuilder localStringBuilder1 = new StringBuilder();
                localStringBuilder1.append(decode("", (byte) (View.resolveSize(0, 0) + 106),
                        TextUtils.indexOf("", "", 0, 0) + 8).intern());
                localStringBuilder1.append(localObject.getTypeName());
                localStringBuilder1.append(decode("",
                        (byte) (50 - Color.argb(0, 0, 0, 0)), 11 - View.MeasureSpec.getMode(0)).intern());
                Logger2.logInfo(tag, localStringBuilder1.toString());
                int step2 = branchIndex + 85;
                branchCounter = step2 % 128;
                int parity2 = step2 % 2;
                return true;
            }
        }
        return false;
    }

    private static NetworkInfo getActiveNetworkInfo(Context paramContext) {
        int index = branchIndex;
        int next = index + 1;
        branchCounter = next % 128;
        int parity = next % 2;
        if (paramContext == null) {
            return null;
        }
        index += 93;
        branchCounter = index % 128;
        byte key;
        int length;
        if (index % 2 != 0) {
            key = (byte) ((android.os.Process.myTid() >> 22) + 37);
            length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12;
        } else {
            key = (byte) (67 >> (android.os.Process.myTid() >> 75));
            length = 110 >> android.os.Process.getThreadPriority(0) * 43 / 32;
        }
        return ((ConnectivityManager) paramContext.getSystemService(decode("",
                key, length).intern())).getActiveNetworkInfo();
    }

    private synchronized void setConnected(boolean paramBoolean) {
        int next = branchIndex + 61;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            this.connected = paramBoolean;
        } else {
            this.connected = paramBoolean;
            int fault = 9 / 0;
        }
    }

    // Decodes an obfuscated string by substituting character pairs through the cipher grid.
    private static String decode(String encoded, byte key, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            char width = gridWidth;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - key);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (true) {
                    int position = CipherState.index;
                    if (position >= length) {
                        break;
                    }
                    CipherState.first = chars[position];
                    CipherState.second = chars[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        result[CipherState.index] = (char) (CipherState.first - key);
                        result[CipherState.index + 1] = (char) (CipherState.second - key);
                    } else {
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstCol = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondCol = CipherState.second % width;
                        if (CipherState.firstCol == CipherState.secondCol) {
                            CipherState.firstRow = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CipherState.firstRow, width, 1, width);
                            CipherState.secondRow = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CipherState.secondRow, width, 1, width);
                            int firstIndex = CipherState.firstRow * width + CipherState.firstCol;
                            int secondIndex = CipherState.secondRow * width + CipherState.secondCol;
                            int pos = CipherState.index;
                            result[pos] = table[firstIndex];
                            result[pos + 1] = table[secondIndex];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstCol = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CipherState.firstCol, width, 1, width);
                            CipherState.secondCol = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CipherState.secondCol, width, 1, width);
                            int firstIndex = CipherState.firstRow * width + CipherState.firstCol;
                            int secondIndex = CipherState.secondRow * width + CipherState.secondCol;
                            int pos = CipherState.index;
                            result[pos] = table[firstIndex];
                            result[pos + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CipherState.firstRow * width + CipherState.secondCol;
                            int secondIndex = CipherState.secondRow * width + CipherState.firstCol;
                            int pos = CipherState.index;
                            result[pos] = table[firstIndex];
                            result[pos + 1] = table[secondIndex];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    public static void initCipher() {
        gridWidth = '\u0006';
        cipherTable = new char[]{};
    }
}
