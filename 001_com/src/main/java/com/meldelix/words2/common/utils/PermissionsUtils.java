package com.meldelix.words2.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Run-time permission checks.
 */
public final class PermissionsUtils {

    private PermissionsUtils() {
    }

    /**
     * True only for PERMISSION_GRANTED; a denied or never-asked permission gives false.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
