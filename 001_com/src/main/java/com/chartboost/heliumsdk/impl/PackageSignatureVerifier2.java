package com.chartboost.heliumsdk.impl;

import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

/**
 * Checks the signatures of installed packages against a token.
 */
public interface PackageSignatureVerifier2 {

    /**
     * Lookup the fingerprints for a package.
     *
     * @param packageName The package name to lookup the fingerprint for.
     * @return The fingerprints in byte format.
     */
    @Nullable
    List<byte[]> getFingerprintsForPackage(String packageName, PackageManager packageManager)
            throws PackageManager.NameNotFoundException;

    /**
     * Check if a package matches against a token.
     *
     * @param packageName PackageManager name to check.
     * @param packageToken Token to match the package against.
     */
    boolean packageMatchesToken(String packageName, PackageManager packageManager,
                                PackageToken packageToken) throws IOException, PackageManager.NameNotFoundException;
}
