package com.meldelix.wfframework.remoteservice;

/**
 * Which thread a remote call runs on, and whether its callback is posted back to the UI thread.
 */
public enum ThreadMode {
    CurrentThread,
    BackgroundThread,
    BackgroundThreadCallbackToUI
}
