/*
 * Shared application constants that inherit the framework Constants members. The grayscale matrix
 * maps each colour channel to 0.33 of R+G+B plus an offset of 1 and leaves alpha unchanged. For
 * example, a pixel of (200,100,0) becomes about 100 in all three channels.
 */
package com.meldelix.words2;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.wfframework.Constants;
import com.meldelix.wfframework.datamodel.Game$GameLanguage;

import java.util.regex.Pattern;

/**
 * Reading a non-constant field here initialises the interface, and that calls
 * Words2Application.getInstance(), so the application must already exist.
 */
public interface Words2Constants extends Constants {

    /**
     * Unset values
     */
    public static final String unsetValue = null;

    /**
     * Version name of the installed application
     */
    public static final String versionName = ApplicationUtils.getVersionName(Words2Application
            .getInstance().getBaseContext());

    /**
     * Regex pattern used to parse out the profile picture ID
     */
    public static final Pattern profilePictureIdPattern = Pattern.compile("https?://.*example.*/users/profile_picture/?\\?.*id=(\\d+).*");

    /**
     * Grayscale matrix for desaturation filter
     */
    public static final float[] grayscaleMatrix = new float[] {
            0.33f, 0.33f, 0.33f, 0, 1,
            0.33f, 0.33f, 0.33f, 0, 1,
            0.33f, 0.33f, 0.33f, 0, 1,
            0, 0, 0, 1, 0
    };

    /**
     * Grayscale filter for desaturation
     */
    public static final ColorFilter grayscaleColorFilter = new ColorMatrixColorFilter (grayscaleMatrix);

    /**
     * Lists exactly four supported game languages, in declaration order.
     */
    public static final Game$GameLanguage [] supportedLanguages = new Game$GameLanguage [] { 
        Game$GameLanguage.ENGLISH, 
        Game$GameLanguage.ITALIAN, 
        Game$GameLanguage.PORTUGUESE, 
        Game$GameLanguage.SPANISH 
    };
}
