package com.meldelix.wfframework.network;

import android.text.TextUtils;

/**
 * The server's "Client-Version" response header: "minimum client version, help URL count, db reset (1/0),
 * game db reset (1/0)" (the order in which the remote service callbacks take them). A missing header
 * leaves 0 and false.
 */
class ClientVersionHeader {
    int minimumVersion;
    int helpUrlCount;
    boolean dbReset;
    boolean gameDbReset;

    /** The first argument is the object that read the response (callback or interceptor). */
    ClientVersionHeader(Object reader, String header) {
        // TextUtils.isEmpty covers both null and "", so either leaves every field at 0 or false.
        if (TextUtils.isEmpty(header)) {
            return;
        }
        // There must be at least four comma-separated fields. For example, "5, 2, 1, 0" gives
        // version 5, two help URLs, dbReset true and gameDbReset false.
        String[] fields = header.split(",");
        minimumVersion = Integer.valueOf(fields[0].trim());
        helpUrlCount = Integer.valueOf(fields[1].trim());
        // Only an exact "1" after trimming counts as true. "true" or "2" reads as false.
        dbReset = fields[2].trim().equals("1");
        gameDbReset = fields[3].trim().equals("1");
    }
}
