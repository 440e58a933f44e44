package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad-quality SDK's internal HTTP response (not in the first commit): its status line, its
 * JSON body and its headers. The callers read the status under three names (getStatusLine, getStatus,
 * getResult).
 */
public final class Response2 {
    /** The status code and message of a response. */
    public static final class StatusLine {
        private final int code;
        private final String message;

        public StatusLine(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return code;
        }

        public final int getStatusCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }
    }

    private final StatusLine statusLine;
    private final JSONObject body;
    private final Map<String, List<String>> extras;

    public Response2(StatusLine statusLine, JSONObject body, Map<String, List<String>> extras) {
        this.statusLine = statusLine;
        this.body = body;
        this.extras = extras;
    }

    public final StatusLine getStatusLine() {
        return statusLine;
    }

    public final StatusLine getStatus() {
        return statusLine;
    }

    public final StatusLine getResult() {
        return statusLine;
    }

    public final JSONObject getBody() {
        return body;
    }

    public final Map<String, List<String>> getExtras() {
        return extras;
    }
}
