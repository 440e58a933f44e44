/*
 * Exposes this app's locally stored SSO tokens to other apps through content URIs under
 * <package>/tokens, backed by the SharedPreferences store. onCreate must run first, because it
 * sets up the URI matcher, base URI and store that every other method uses. Query returns all
 * tokens as JSON strings, insert parses a JSON token and saves it, delete removes one token by
 * account id or all of them, and update always throws.
 */
package com.meldelix.identities.sso;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SsoTokenContentProvider extends ContentProvider {

  public UriMatcher uriMatcher;
  public Uri baseUri;
  public ISsoTokenStore store;

  @Override
  public boolean onCreate() {
    Context context = getContext();
    if (context == null) {
      return false;
    }
    context = getContext().getApplicationContext();
    if (context == null) {
      return false;
    }

    final String packageName = context.getPackageName();
    baseUri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + packageName + "/tokens");
    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    // Code 1 matches the collection URI and code 2 matches tokens/ followed by a numeric id.
    uriMatcher.addURI(packageName, "tokens", 1);
    uriMatcher.addURI(packageName, "tokens/#", 2);
    store = new SsoTokenStoreSharedPreferences(getContext());
    return true;
  }

  @Nullable
  @Override
  public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                      @Nullable String[] selectionArgs, @Nullable String sortOrder) {
    switch (uriMatcher.match(uri)) {
      case 1:
        MatrixCursor cursor = new MatrixCursor(new String[]{"token"});
      for (SsoTokenInfo item : store.get()) {
        cursor.addRow(new Object[]{item.toString()});
      }
      return cursor;
    case 2:
      // single-record lookup is not supported; the id is only validated
      final long id = Long.parseLong(uri.getPathSegments().get(1));
      break;
    default:
    }
    throw new IllegalArgumentException("Unsupported uri " + uri);
  }

  @Nullable
  @Override
  public String getType(@NonNull Uri uri) {
    return "application/json";
  }

  @Nullable
  @Override
  public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
    switch (uriMatcher.match(uri)) {
      case 1:
      // The value must be a full SsoTokenInfo JSON string under the "token" key; the returned URI
      // ends with its account id, so id 42 gives .../tokens/42.
      final SsoTokenInfo item = SsoTokenInfo.Parse(values.getAsString("token"));
      store.save(item);
      return baseUri.buildUpon().appendPath(String.valueOf(item.userAccount.id)).build();
      case 2:
      // Any id in the insert URI is ignored; the record is saved under the account id inside the
      // JSON.
      final SsoTokenInfo newItem = SsoTokenInfo.Parse(values.getAsString("token"));
      store.save(newItem);
      return baseUri.buildUpon().appendPath(String.valueOf(newItem.userAccount.id)).build();
      default:
      throw new IllegalArgumentException("Unsupported uri " + uri);
    }
  }

  @Override
  public int delete(@NonNull Uri uri, @Nullable String selection,
                     @Nullable String[] selectionArgs) {
    switch (uriMatcher.match(uri)) {
      case 1:
      // The count is read before deleteAll, because afterwards the store would report zero.
      final int count = store.get().size();
      store.deleteAll();
      return count;
      case 2:
      final long id = Long.parseLong(uri.getPathSegments().get(1));
      // Returns 1 without checking whether a token with that id was stored.
      store.delete(id);
      return 1;
      default:
      throw new IllegalArgumentException("Unsupported uri " + uri);
    }
  }

  @Override
  public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                     @Nullable String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

}
