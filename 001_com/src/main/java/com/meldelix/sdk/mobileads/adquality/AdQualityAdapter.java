package com.meldelix.sdk.mobileads.adquality;

import android.content.Context;

import com.meldelix.sdk.mobileads.AdReportService;

/**
 * An ad quality partner's SDK, started by the ads SDK and told the player's id.
 */
public interface AdQualityAdapter {

    /** Where the partner SDK's initialization stands. */
    enum AqInitStatus {
        /**
         * NOT_INITIALIZED_YET is neither success nor failure, so a caller can wait on it.
         */
        NOT_INITIALIZED_YET,
        SUCCESS,
        FAILED
    }

    void start(Context context, AdReportService adReportService);

    void changeUserId(String userId);

    AqInitStatus getAqInitStatus();
}
