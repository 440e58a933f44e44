package com.meldelix.wfframework;

/**
 * Distribution SKUs, each with its qualifier string, installation source and client id.
 */
public enum WFApplication$AppSku {
    GooglePlayStoreFree("Android", WFApplication$InstallationSource.GooglePlayStore, 3),
    GooglePlayStoreFreeTablet("AndroidTablet", WFApplication$InstallationSource.GooglePlayStore, 13),
    AmazonAppstoreFree("AndroidAmazon", WFApplication$InstallationSource.AmazonAppstore, 24);

    private final String qualifierString;
    private final WFApplication$InstallationSource installationSource;
    /**
     * Not final, unlike the other fields, but no code here changes it after construction.
     */
    private int clientId;

    WFApplication$AppSku(String qualifierString, WFApplication$InstallationSource installationSource, int clientId) {
        this.qualifierString = qualifierString;
        this.installationSource = installationSource;
        this.clientId = clientId;
    }

    public final String getAppSkuQualifierString() {
        return qualifierString;
    }

    public final WFApplication$InstallationSource getInstallationSource() {
        return installationSource;
    }

    /**
     * Returns 3, 13 or 24, depending on the SKU.
     */
    public final int getClientId() {
        return clientId;
    }
}
