/*
 * Three thread-mode constants, with no fields or behaviour of their own.
 */
package com.meldelix.words2.zlmc.data;

public enum ThreadMode {
    CurrentThread,
    BackgroundThread,
    BackgroundThreadCallbackToUIThread,
}
