/*
 * Defines the profile content URI and the set of profile fields. Each field has a storage key and
 * flags saying whether it is kept in the local database, in the JSON exchanged with the server, or
 * both. The two field lists are built lazily from those flags and reused afterward.
 */
package com.meldelix.words2.zlmc.domain;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;

public class ProfilesDefs {
    //--------------------------------------------------------------------//
    // URI Definitions (by category)
    //--------------------------------------------------------------------//
    public static final class ContentColumns implements BaseColumns {
        private ContentColumns() {}

        private volatile static Uri contentUri;
        /**
         * Built once from the provider authority with the path content, then reused.
         */
        public static Uri getContentUri() {
            if (contentUri == null) {
                contentUri = DefsUtil.createUri(ProfilesProvider.getAuthority(), "content");
            }
            return contentUri;
        }
    }

    /**
     * Each constant carries its key, whether it is a database column, and whether it is a JSON
     * field. For example, PlayerNetwork is stored but not sent, Badge is sent but not stored, and
     * Password, ZipCode and Country are in neither list.
     */
    public enum ProfileField {
        ID("_id", true, true),
        Zid("zid", true, true),
        PlayerId("playerId", true, true),
        FirstName("firstName", true, true),
        LastName("lastName", true, true),
        Location("location", true, true),
        /**
         * No key, so getKey and toString return null for this field.
         */
        ZipCode(null, false, false),
        Country(null, false, false),
        Gender("gender", true, true),
        Privacy("privacy", true, true),
        Image("image", true, true),
        ImageId("imageId", true, true),
        LastUpdate("lastUpdate", true, true),
        Birthday("birthday", true, true),
        ImageLock("imageLock", true, true),
        TextLock("textLock", true, true),
        Phone("phone", true, true),
        UserName("username", true, true),
        PlayerNetwork("playerNetwork", true, false),
        Email("email", true, true),
        CreationTime("creationTime", true, true),
        Password("password", false, false),
        College("school", true, true),
        Badge("badges", false, true),

        /**
         * Profile Frame
         *
         * Identifies frame id for each user
         */
        ProfileFrame("profile_frame_id", true, true),
        HashedPhone("hashed_phone_number", true, true),
        HashedGwfEmail("hashed_login", true, true),
        HashedFbEmail("hashed_facebook_email", true, true),
        HashedGoogleEmail("hashed_google_email", true, true);


        private static ProfileField[] databaseFields;
        private static ProfileField[] jsonFields;

        private String mKey;
        private boolean mInDB;
        private boolean mInJSON;

        ProfileField(String key, boolean inDB, boolean inJSON) {
            mKey = key;
            mInDB = inDB;
            mInJSON = inJSON;
        }

        public final String getKey() {
            return mKey;
        }
        /**
         * Returns the key, so string concatenation yields the column name, for example zid for
         * Zid.
         */
        public final String toString() {
            return mKey;
        }
        public final boolean inDB() {
            return mInDB;
        }
        public final boolean inJson() {
            return mInJSON;
        }

        /**
         * Filters values() in declaration order and caches the result. Every call returns the same
         * array, so a caller that changes it changes later results.
         */
        public static ProfileField[] getDatabaseFields()
        {
            if (databaseFields == null) {
                ArrayList<ProfileField> temp = new ArrayList<ProfileField>();
                for (ProfileField field : values()) {
                    if (field.inDB()) {
                        temp.add(field);
                    }
                }
                databaseFields = new ProfileField[temp.size()];
                temp.toArray(databaseFields);
            }
            return databaseFields;
        }

        /**
         * Same lazy build as getDatabaseFields, filtered on the JSON flag.
         */
        public static ProfileField[] getJSONFields()
        {
            if (jsonFields == null) {
                ArrayList<ProfileField> temp = new ArrayList<ProfileField>();
                for (ProfileField field : values()) {
                    if (field.inJson()) {
                        temp.add(field);
                    }
                }
                jsonFields = new ProfileField[temp.size()];
                temp.toArray(jsonFields);
            }
            return jsonFields;
        }

    }
}
