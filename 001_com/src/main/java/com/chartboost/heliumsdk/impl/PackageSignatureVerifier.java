/*
 * Checks whether an installed package matches a PackageToken. It reads the package's signatures
 * from the PackageManager, turns each into a fingerprint, and compares the given token with one
 * built from those fingerprints. A package name mismatch returns false before the package manager
 * is queried.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegateImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PackageSignatureVerifier implements PackageTokenMatcher
{
    @SuppressLint({ "PackageManagerGetSignatures" })
    @Nullable
    @Override
    public List<byte[]> getFingerprintsForPackage(final String packageName, final PackageManager packageManager) throws PackageManager.NameNotFoundException {
        final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
        final ArrayList list = new ArrayList(packageInfo.signatures.length);
        final Signature[] signatures = packageInfo.signatures;
        for (int length = signatures.length, i = 0; i < length; ++i) {
            // Fingerprints keep signature order; if AppCompatDelegateImpl.e.P returns null for any
            // signature, the whole result is null rather than a partial list.
            final byte[] fingerprint = AppCompatDelegateImpl.e.P(signatures[i]);
            if (fingerprint == null) {
                return null;
            }
            list.add(fingerprint);
        }
        return (List<byte[]>)list;
    }
    
    @Override
    public boolean packageMatchesToken(final String packageName, final PackageManager packageManager, final PackageToken token) throws IOException, PackageManager.NameNotFoundException {
        if (!packageName.equals(token.getPackageName())) {
            return false;
        }
        final List<byte[]> fingerprintsForPackage = this.getFingerprintsForPackage(packageName, packageManager);
        // A null fingerprint list counts as no match; NameNotFoundException from the package
        // lookup is not caught and reaches the caller.
        return fingerprintsForPackage != null && token.equals(PackageToken.fromFingerprints(packageName, fingerprintsForPackage));
    }
}
