package com.meldelix.identities.sso;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SsoTokenStoreCrossPackageAggregator implements ISsoTokenStore, Closeable {

  public final ISsoTokenStore localStore;
  public final ArrayList<ISsoTokenStore> stores;
  public boolean closed = false;


  public SsoTokenStoreCrossPackageAggregator(Context context) {
    this.localStore = new SsoTokenStoreSharedPreferences(context);
    stores = new ArrayList<>();
    final ContentResolver contentResolver = context.getContentResolver();
    final List<String> packages = Utility.GetPackagesSignedWithSameKey(context);
    for (String pkg : packages) {
      try {
        // A package without such a provider yields a null client, and one whose acquisition throws
        // is logged; either way it is skipped, so stores can hold fewer entries than packages.
        final ContentProviderClient client = contentResolver.acquireContentProviderClient(Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + pkg + "/tokens"));
        if (client != null) {
          stores.add(new SsoTokenStoreContentProvider(client, pkg));
        }
      } catch (Exception e) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("exception remote: ").append(pkg).append("\n");
        stringBuilder.append(e.toString());
        Log.e("SsoTokenStoreCPA", stringBuilder.toString());
      }
    }
    final int remoteSize = stores.size();
  }

  @Override
  public void save(SsoTokenInfo info) {
    if (closed) {
      Log.e("SsoTokenStoreCPA", "SsoTokenCrossPackageAggrigator is closed, not saving");
      return;
    }
    // The duplicate check uses the merged view, so an id present in any store blocks the save
    // everywhere; replacing a token needs delete followed by save.
    for (SsoTokenInfo i : get()) {
      if (i.userAccount.id == info.userAccount.id) {
        Log.e("SsoTokenStoreCPA", "Token with the same ID is already present. Saving is canceled");
        return;
      }
    }
    localStore.save(info);
    for (ISsoTokenStore remoteSupoort : stores) {
      remoteSupoort.save(info);
    }
  }

  @Override
  public void delete(long id) {
    if (closed) {
      Log.e("SsoTokenStoreCPA", "SsoTokenCrossPackageAggrigator is closed, not deleting");
      return;
    }
    localStore.delete(id);
    for (ISsoTokenStore store : stores) {
      store.delete(id);
    }
  }

  @Override
  public void deleteAll() {
    if (closed) {
      Log.e("SsoTokenStoreCPA", "SsoTokenCrossPackageAggrigator is closed, not deleting all");
      return;
    }
    localStore.deleteAll();
    for (ISsoTokenStore store : stores) {
      store.deleteAll();
    }
  }

  @Override
  public List<SsoTokenInfo> get() {
    if (closed) {
      Log.e("SsoTokenStoreCPA", "SsoTokenCrossPackageAggrigator is closed, returning empty list");
      return new ArrayList<>();
    }
    // local tokens take precedence over remote ones with the same account id
    final HashMap<Long, SsoTokenInfo> tokensMap = new HashMap<>();
    // Local entries go in first and remotes only fill ids not yet seen, so for id 7 held both
    // locally and remotely the local copy wins; among remotes the earliest in stores wins.
    for(final SsoTokenInfo info : localStore.get()){
      tokensMap.put(info.userAccount.id, info);
    }
    for (ISsoTokenStore store : stores) {
      for(final SsoTokenInfo info : store.get()){
        final String log = "remote sso token :" + info + " id : " + info.userAccount.id;
        if(!tokensMap.containsKey(info.userAccount.id)){
          tokensMap.put(info.userAccount.id, info);
        }
      }
    }

    return new ArrayList<>(tokensMap.values());
  }

  @Override
  public void close() throws IOException {
    if (closed) {
      Log.e("SsoTokenStoreCPA", "SsoTokenCrossPackageAggrigator is closed, not closing");
      return;
    }
    // The flag is set before the stores are closed, so a second call returns early.
    closed = true;
    localStore.close();
    for (ISsoTokenStore i : stores) {
      i.close();
    }
  }
}
