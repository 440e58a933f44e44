/*
 * Builds profile picture URLs and shortened display names for users. A picture URL is the local
 * image URL from the application's user center when one exists. Otherwise it is built from the GWF
 * server URL, with the user id and size as query parameters. The one-argument overload asks for a
 * 256 by 256 picture. The name helpers either cut a name down to first name plus last initial, or
 * trim characters off the end and add an ellipsis.
 */
package com.meldelix.words2.user;

import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;

/**
 * Static User Utils & Helpers
 */
public final class UserUtils
{
    public static String getProfilePictureURL(long userId)
    {
        final int PICTURE_SIZE = 256;
        // Example: user 42 with no local image gives the server URL followed by
        // "users/profile_picture?id=42&width=256&height=256".
        return getProfilePictureURL(userId, PICTURE_SIZE, PICTURE_SIZE);
    }

    public static String getProfilePictureURL(long userId, int width, int height)
    {
        String imageURL;

        // When this returns a non-null value it is used as is, so width and height have no effect
        // on it.
        String key = WFApplication.getInstance().getUserCenter().getLocalResourceImageURL(userId);

        if (key == null)
        {
            // Use GWF image server
            String url = WFApplication.getInstance().getGWFServerUrl();
            // The path is appended with no separator, so the result is only a well formed URL if
            // the server URL already ends in one.
            imageURL = new StringBuilder(url).append("users/profile_picture?id=")
                                             .append(userId)
                                             .append("&width=")
                                             .append(width)
                                             .append("&height=")
                                             .append(height)
                                             .toString();
        }
        else
        {
            // Use the locally stored image
            imageURL = key;
        }

        return imageURL;
    }

    /**
     * Ids are positive: 0 and negative values stand for no user (the checks elsewhere test
     * userId > 0).
     */
    public static boolean isValidUserId(long userId)
    {
        return userId > 0;
    }

    public static String getFirstNameLastInitial(String name)
    {
        StringBuilder stringBuilder = new StringBuilder();
        // Middle names are dropped: "Ann Marie Smith" becomes "Ann S.". split drops trailing empty
        // strings, so the last part is never empty here. A null name throws before this point.
        String[] nameParts = name.split(" ");

        if (nameParts.length > 1)
        {
            stringBuilder.append(nameParts[0]);
            stringBuilder.append(' ');
            String lastName = nameParts[nameParts.length - 1];
            stringBuilder.append(lastName.charAt(0));
            stringBuilder.append('.');
        }
        else
        {
            // A single word, or a name made only of spaces, is returned unchanged.
            stringBuilder.append(name);
        }

        return stringBuilder.toString();
    }

    public static String obfuscateName(String name, int numOfDots)
    {
        if (TextUtils.isEmpty(name))
        {
            return "";
        }
        // Example: "Robert" with 3 dots keeps "Rob" and returns "Rob...". A one-character name
        // keeps its character because removable becomes 0.
        int removable = Math.min(name.length() - 1, numOfDots); // Do not remove all characters
        String tempString = name.substring(0, name.length() - removable);
        return tempString + "...";
    }
}
