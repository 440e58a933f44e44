package com.meldelix.start;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * An installed app always carries its signing certificate; Robolectric's package has none, and the
 * start reads it (ZLiveSSO.isApplicationSignatureValid, from the user center at the Application's
 * onCreate). This gives the package a certificate that is not the game's, as any other build has,
 * so the check answers false (standalone accounts) as it would on a device.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class PackageSignatureStandIn extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // The rest of the package info comes from Robolectric unchanged.
        PackageInfo info = super.getPackageInfo(packageName, flags);
        // A certificate is added only when signatures are requested and none are set, so a package
        // that already has some keeps them.
        if ((flags & PackageManager.GET_SIGNATURES) != 0 && info.signatures == null) {
            // A single certificate, different from the game's, so the signature check answers
            // false.
            info.signatures = new Signature[] {new Signature("00")};
        }
        return info;
    }
}
