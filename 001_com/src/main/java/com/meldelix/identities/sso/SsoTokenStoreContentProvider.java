/*
 * Stores SSO token records through a content provider client, at the "tokens" path of the given
 * package's content URI. Each record is one row: the user account id is the row id, and the token
 * info is serialized to a string in a "token" column. Reading parses each row's string back into
 * token info. Every call checks the closed flag first. After close, writes do nothing and reads
 * return an empty list. Remote failures are printed and swallowed, not thrown.
 */
package com.meldelix.identities.sso;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.BaseColumns;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SsoTokenStoreContentProvider implements ISsoTokenStore, Closeable {

  public final ContentProviderClient client;
  public final Uri uri;
  public boolean closed = false;

  public SsoTokenStoreContentProvider(ContentProviderClient client, String packageName) {
    this.client = client;
    this.uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + packageName + "/tokens");
    final String log = "Provider: " + client + " Uri: " + uri;
  }

  @Override
  public void save(SsoTokenInfo info) {
    if (closed) {
      Log.e("SsoTokenStoreCP", "SsoTokenStoreContentProvider is closed, not saving");
      return;
    }
    final ContentValues contentValues = new ContentValues();
    // The account id becomes the row id, and delete(long) later appends that id to the URI.
    contentValues.put(BaseColumns._ID, info.userAccount.id);
    contentValues.put("token", info.toString());
    try {
      client.insert(uri, contentValues);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void delete(long id) {
    if (closed) {
      Log.e("SsoTokenStoreCP", "SsoTokenStoreContentProvider is closed, not deleting");
      return;
    }
    try {
      client.delete(uri.buildUpon().appendPath(String.valueOf(id)).build(), null, null);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void deleteAll() {
    if (closed) {
      Log.e("SsoTokenStoreCP", "SsoTokenStoreContentProvider is closed, not deleting all");
      return;
    }
    try {
      // Deleting on the base URI with no selection addresses every token row at once.
      client.delete(uri, null, null);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  @Override
  public List<SsoTokenInfo> get() {
    if (closed) {
      Log.e("SsoTokenStoreCP", "SsoTokenStoreContentProvider is closed, returning empty list");
      return new ArrayList<>();
    }
    Cursor cursor;
    try {
      // Null projection, selection, arguments, sort and cancellation signal request all columns
      // and rows in the provider's default order.
      cursor = client.query(uri, null, null, null, null, null);
    } catch (RemoteException e) {
      e.printStackTrace();
      return new ArrayList<>();
    }
    final ArrayList<SsoTokenInfo> result = new ArrayList<>();
    final int count = cursor.getCount();
    // An empty cursor fails the count check, so the loop is skipped and an empty list is returned.
    if (count > 0 && cursor.moveToFirst()) {
      do {
        // The "token" column index is looked up for every row, and each string goes through
        // SsoTokenInfo.Parse.
        final String token = cursor.getString(cursor.getColumnIndex("token"));
        result.add(SsoTokenInfo.Parse(token));
      } while (cursor.moveToNext());
    }
    return result;
  }

  @Override
  public void close() throws IOException {
    if (closed) {
      Log.e("SsoTokenStoreCP", "SsoTokenStoreContentProvider is closed, not closing");
      return;
    }
    // The flag is set before the client is released so that every later call takes the
    // early-return path. A second close only logs and does not close the client again.
    closed = true;
    client.close();
  }

}
