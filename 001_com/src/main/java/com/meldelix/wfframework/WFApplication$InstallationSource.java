package com.meldelix.wfframework;

/**
 * Store a build was installed from; used by AppSku.
 */
public enum WFApplication$InstallationSource {
    GooglePlayStore, // Play store means Google Play Store
    AmazonAppstore
}
