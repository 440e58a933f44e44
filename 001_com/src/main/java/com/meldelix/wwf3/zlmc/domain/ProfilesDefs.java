/*
 * Defines the profile table's content URI and the ProfileField enum, which gives each profile
 * attribute a key plus two flags: whether it is stored in the local table and whether it is
 * requested in JSON. The controller and provider build their column lists, projections and default
 * request field sets from the filtered arrays this enum exposes.
 */
package com.meldelix.wwf3.zlmc.domain;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;

public class ProfilesDefs {

    public static final class ContentColumns implements BaseColumns {

        /**
         * Built once from the provider's authority with the path content and reused afterwards; it
         * matches the provider's code-1 URI for the whole table.
         */
        public volatile static Uri contentUri;

        public static Uri getContentUri() {
            if (contentUri == null) {
                contentUri = DefsUtil.createUri(ProfilesProvider.getAuthority(), "content"); 
            } 
            
            return contentUri;
        }
        
    }
    
    public static enum ProfileField {
        
        ID("_id", true, true),
        Zid("zid", true, true),
        PlayerId("playerId", true, true),
        FirstName("firstName", true, true),
        LastName("lastName", true, true),
        Location("location", true, true),
        /**
         * ZipCode and Country have no key and both flags false, so they appear in neither filtered
         * array.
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
         * PlayerNetwork is stored locally but left out of the default JSON field set, while Badge
         * below is the reverse.
         */
        PlayerNetwork("playerNetwork", true, false),
        Email("email", true, true),
        CreationTime("creationTime", true, true),
        /**
         * Password has a key but is excluded from both filtered arrays, so it is never stored
         * locally nor part of the default request.
         */
        Password("password", false, false),
        College("school", true, true),
        Badge("badges", false, true),
        ProfileFrame("profile_frame_id", true, true),
        HashedPhone("hashed_phone_number", true, true),
        HashedGwfEmail("hashed_login", true, true),
        HashedFbEmail("hashed_facebook_email", true, true),
        HashedGoogleEmail("hashed_google_email", true, true);
        
        
        
        private String mKey;
        private boolean mInDB;
        private boolean mInJSON;
        
        /**
         * Caches for the filtered arrays, filled on first request by the getters below.
         */
        public static ProfileField[] jsonFields =  null;
        public static ProfileField[] databaseFields = null;
        
        private ProfileField(String field, boolean db, boolean json) {
            mKey = field;
            mInDB = db;
            mInJSON= json;
        }
        
        public String getKey() {
            return mKey;
        }
        
        public boolean inJson() {
            return mInJSON;
        }
        
        public boolean inDB() {
            return mInDB;
        }
        
        /**
         * Returning the key lets constants be appended straight into SQL text, as in
         * ProfileField.Zid + " = ?" or the column list in the provider's CREATE TABLE.
         */
        @Override
        public String toString() {
            return mKey;
        }

        /**
         * Filters values() in declaration order on the first call and caches the result; later
         * calls return the same array object, so callers must not modify it. 25 of the 29
         * constants qualify.
         */
        public static ProfileField[] getJSONFields() {
            if (jsonFields == null) {
                ArrayList<ProfileField> fields = new ArrayList<ProfileField>() ;
                
                ProfileField[] vals = ProfileField.values();
                for (ProfileField f: vals) {
                    if (f.inJson()) {
                        fields.add(f);
                    }
                }
                jsonFields = new ProfileField[fields.size()];
                fields.toArray(jsonFields);
            }
            
            return jsonFields;
        }
        
        /**
         * Same caching as getJSONFields but filtered on inDB; its 25 keys must match the columns
         * created in ProfilesProvider.DatabaseHelper.onCreate.
         */
        public static ProfileField[] getDatabaseFields() {
            if (databaseFields == null) {
                ArrayList<ProfileField> fields = new ArrayList<ProfileField>();
                
                ProfileField[] vals = ProfileField.values();
                for (ProfileField f: vals) {
                    if (f.inDB()) {
                        fields.add(f);
                    }
                }
                databaseFields = new ProfileField[fields.size()];
                fields.toArray(databaseFields);
            }
            
            return databaseFields;
        }
    }
   
}
