package com.meldelix.identities.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Covers the SSO token provider on the app's authority: insert, list and delete, and refusal of
 * any other URI.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoTokenContentProviderTest {

    /**
     * A token for user account 42. Insert answers with that id appended to /tokens, and the id
     * parses back as the long 42.
     */
    private static final String TOKEN = "{\"user_account\":{\"id\":\"42\",\"name\":\"Ann\"},"
            + "\"sso_token\":{\"token\":\"abc\",\"issued_at\":\"1000\",\"auth_context\":[\"email\"]}}";

    private ContentResolver resolver;
    private Uri tokens;

    @Before
    public void setUp() {
        // The authority that the manifest gives the provider: the app's package.
        Robolectric.setupContentProvider(SsoTokenContentProvider.class, "com.meldelix.wwf3");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        tokens = Uri.parse("content://com.meldelix.wwf3/tokens");
    }

    @Test
    public void storesListsAndDeletesTokens() {
        ContentValues values = new ContentValues();
        values.put("token", TOKEN);
        // The returned URI ends with the user account id read from the token, not a row number.
        assertEquals(Uri.parse("content://com.meldelix.wwf3/tokens/42"), resolver.insert(tokens, values));

        try (Cursor cursor = resolver.query(tokens, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // Column 0 holds the token JSON, and parsing it back checks the round trip.
            SsoTokenInfo info = SsoTokenInfo.Parse(cursor.getString(0));
            assertEquals(42L, info.userAccount.id);
            assertEquals("abc", info.ssoToken.token);
        }

        // Deleting by id removes exactly one row.
        assertEquals(1, resolver.delete(Uri.parse("content://com.meldelix.wwf3/tokens/42"), null, null));
        try (Cursor cursor = resolver.query(tokens, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void refusesUrisOutsideTheTokens() {
        Uri other = Uri.parse("content://com.meldelix.wwf3/other");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(other, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(other, null, null));
        // A single token can't be read back by id: the id is only checked.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.query(Uri.parse("content://com.meldelix.wwf3/tokens/42"), null, null, null, null));
        // Only the json suffix of the MIME type is checked.
        assertTrue(resolver.getType(tokens).endsWith("json"));
    }
}
