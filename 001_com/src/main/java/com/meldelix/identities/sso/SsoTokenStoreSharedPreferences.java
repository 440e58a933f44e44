/*
 * Persists SSO tokens in a private SharedPreferences file, one entry per account, keyed by the
 * decimal account id with the SsoTokenInfo JSON text as the value. Writes go through apply, and
 * the closed flag turns every operation into a logged no-op.
 */
package com.meldelix.identities.sso;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SsoTokenStoreSharedPreferences implements ISsoTokenStore, Closeable {
  public final SharedPreferences preferences;
  public boolean closed = false;

  public SsoTokenStoreSharedPreferences(Context context) {
    this.preferences = context.getSharedPreferences("meldelix_sso_tokens_v2", Context.MODE_PRIVATE);
  }

  @Override
  public void save(SsoTokenInfo info) {
    if (closed) {
      Log.e("SsoTokenStoreSP", "SsoTokenStoreSharedPreferences is closed, not saving");
      return;
    }
    // Saving an id that already exists overwrites it; id 42 is stored under the key "42".
    preferences.edit().putString(String.valueOf(info.userAccount.id), info.toString()).apply();
  }

  @Override
  public void delete(long id) {
    if (closed) {
      Log.e("SsoTokenStoreSP", "SsoTokenStoreSharedPreferences is closed, not deleting");
      return;
    }
    preferences.edit().remove(String.valueOf(id)).apply();
  }

  @Override
  public void deleteAll() {
    if (closed) {
      Log.e("SsoTokenStoreSP", "SsoTokenStoreSharedPreferences is closed, not deleting all");
      return;
    }
    // Removes every entry in the file, so get returns an empty list afterwards.
    preferences.edit().clear().apply();
  }

  @Override
  public List<SsoTokenInfo> get() {
    if (closed) {
      Log.e("SsoTokenStoreSP", "SsoTokenStoreSharedPreferences is closed, returning empty list");
      return new ArrayList<>();
    }
    final ArrayList<SsoTokenInfo> result = new ArrayList<>();
    // The cast assumes every value in the file is a String, as save writes them; getAll gives no
    // ordering, so the order of the list is unspecified.
    for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
      SsoTokenInfo item = SsoTokenInfo.Parse((String) entry.getValue());
      result.add(item);
    }

    return result;
  }

  @Override
  public void close() throws IOException {
    if (closed) {
      Log.e("SsoTokenStoreSP", "SsoTokenStoreContentProvider is closed, not closing");
      return;
    }
    closed = true;
  }
}
