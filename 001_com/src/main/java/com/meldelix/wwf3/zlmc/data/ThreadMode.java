package com.meldelix.wwf3.zlmc.data;

/**
 * Names three choices for where work runs and where its callback is delivered.
 */
public enum ThreadMode {
    CurrentThread,
    BackgroundThread,
    BackgroundThreadCallbackToUIThread
}
