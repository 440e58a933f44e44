/*
 * Lists three thread modes; the values carry no behaviour of their own here.
 */
package com.meldelix.words2.base.remoteservice;

public enum ThreadMode {
    CurrentThread,
    BackgroundThread,
    BackgroundThreadCallbackToUI
}
