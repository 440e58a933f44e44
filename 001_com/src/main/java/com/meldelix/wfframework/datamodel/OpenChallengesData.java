/*
 * Holds a numeric gwf id with a message string; both are set once in the constructor and read
 * through getters.
 */
package com.meldelix.wfframework.datamodel;

public class OpenChallengesData {
    private final long mGwfId;
    private final String mMessage;

    public OpenChallengesData(long gwfId, String message) {
        mGwfId = gwfId;
        mMessage = message;
    }

    public long getGwfId() {
        return mGwfId;
    }

    public String getMessage() {
        return mMessage;
    }
}
