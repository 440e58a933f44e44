package com.meldelix.sdk.mobileads.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The tracking urls of a line item: requestUrls pings each one (an HTTP GET whose answer is only
 * logged) on a background thread.
 */
public class TrackingUrlList {

    private final List<String> mUrls;

    private final String mLogTag;

    public TrackingUrlList(List<String> urls, String logTag) {
        // Copied so later changes to the caller's list don't reach the background thread; null
        // becomes an empty list.
        mUrls = urls == null ? new ArrayList<String>() : new ArrayList<String>(urls);
        mLogTag = logTag;
    }

    public void requestUrls() {
        if (mUrls.isEmpty()) {
            return;
        }
        // One new thread per call pings the urls one after another in list order; a failing url is
        // logged and the rest still go out.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String url : mUrls) {
                    requestUrl(url);
                }
            }
        }).start();
    }

    void requestUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // getResponseCode is what sends the request; the body is never read.
            AdLog.d(mLogTag, "Tracking url " + url + " answered " + connection.getResponseCode());
        } catch (IOException e) {
            // A malformed url throws MalformedURLException, an IOException, so it is logged here
            // too.
            AdLog.e(mLogTag, "Tracking url " + url + " failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
