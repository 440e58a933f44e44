/*
 * Defines the profile columns and the provider URI shared by the controller and the provider. Each
 * ProfileField carries a key, which serves as both the column name and the server field name. It
 * also carries two flags: whether the field is stored in the provider table and whether it is part
 * of the default server request. The two filtered lists are built from those flags.
 */
package com.meldelix.sdk.zlmc.profiles;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;

/**
 * Helper class used for defining the constants and metadata for use with the profiles provider
 */
public class ProfilesDefs
{

    /**
     * Describes the fields available in the content table
     */
    public static enum ProfileField
    {
        /**
         * Arguments are the key, the database flag and the JSON flag. ID's key "_id" matches
         * BaseColumns._ID.
         */
        ID("_id", true, true),
        Zid("zid", true, true),
        PlayerId("playerId", true, true),
        FirstName("firstName", true, true),
        LastName("lastName", true, true),
        Location("location", true, true),
        /**
         * A null key with both flags off: these fields reach neither the database nor the default
         * request, and their toString returns null.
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
        /**
         * Stored locally but left out of the default server request; Badge below is the reverse.
         */
        PlayerNetwork("playerNetwork", true, false),
        Email("email", true, true),
        CreationTime("creationTime", true, true),
        Password("password", false, false),
        College("school", true, true),
        Badge("badges", false, true),
        ProfileFrame("profile_frame_id", true, true),
        HashedPhone("hashed_phone_number", true, true),
        HashedGwfEmail("hashed_login", true, true),
        HashedFbEmail("hashed_facebook_email", true, true),
        HashedGoogleEmail("hashed_google_email", true, true),

        ;
        private ProfileField(String key, boolean inDB, boolean hasJson)
        {
            this.key = key;
            this.dbFlag = inDB;
            this.jsonFlag = hasJson;
        }

        public final String getKey()
        {
            return this.key;
        }

        /**
         * Returns the key, so appending a field to a string builder yields its column name, which
         * the controller's where clauses depend on.
         */
        @Override
        public final String toString()
        {
            return this.key;
        }

        public final boolean inDB()
        {
            return this.dbFlag;
        }

        public final boolean inJson()
        {
            return this.jsonFlag;
        }

        static private ProfileField[] databaseFields = null;

        /**
         * Built on the first call from the declared constants, in declaration order, and reused
         * afterwards. The same array is returned each time, so a caller writing into it changes
         * what later callers get.
         */
        static public ProfileField[] getDatabaseFields()
        {
            if (databaseFields == null)
            {
                ArrayList<ProfileField> dbFields = new ArrayList<ProfileField>();
                for (ProfileField field : ProfileField.values())
                {
                    if (field.inDB())
                    {
                        dbFields.add(field);
                    }
                }
                databaseFields = new ProfileField[dbFields.size()];
                dbFields.toArray(databaseFields);
            }

            return databaseFields;
        }

        static private ProfileField[] jsonFields = null;

        /**
         * Same lazy pattern as getDatabaseFields, filtered on the JSON flag instead.
         */
        static public ProfileField[] getJSONFields()
        {
            if (jsonFields == null)
            {
                ArrayList<ProfileField> jsonFieldList = new ArrayList<ProfileField>();
                for (ProfileField field : ProfileField.values())
                {
                    if (field.inJson())
                    {
                        jsonFieldList.add(field);
                    }
                }
                
                jsonFields = new ProfileField[jsonFieldList.size()];
                jsonFieldList.toArray(jsonFields);
            }
            
            return jsonFields;
        }

        private String key;
        private boolean dbFlag;
        private boolean jsonFlag;
    };

    public static final class ContentColumns implements BaseColumns
    {
        private ContentColumns()
        {
        };

        private static volatile Uri contentUri = null;

        /**
         * Built once from the provider's authority plus the path "content", the same path the
         * provider's matcher maps to the table.
         */
        public static Uri getContentUri()
        {
            if (contentUri == null)
            {
                contentUri = DefsUtil.createUri(ProfilesProvider.getAuthority(), "content");
            }

            return contentUri;
        }
    }

}
