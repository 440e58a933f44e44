/*
 * Names three threading choices for running a request; the enum holds no behavior of its own.
 */
package com.meldelix.wwf3.base.remoteservice;

public enum ThreadMode {
    CurrentThread,
    BackgroundThread,
    BackgroundThreadCallbackToUI
}
