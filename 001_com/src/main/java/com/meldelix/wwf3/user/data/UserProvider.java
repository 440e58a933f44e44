/*
 * Contract for server calls on user accounts: registration, lookups by username, id or Facebook
 * ids, changes to a user's default and enabled languages, and purchase unregistration. Most calls
 * are asynchronous and report through an IRemoteServiceCallback. Fetching by id also has an
 * Observable form, and its callback form is marked deprecated.
 */
package com.meldelix.wwf3.user.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONArray;

import rx.Observable;

public interface UserProvider {
  void registerUser(@NonNull String firstName,
                    @NonNull String username,
                    @NonNull String password,
                    @NonNull String emailAddress,
                    @NonNull String deviceId,
                    @NonNull IRemoteServiceCallback<User> callback);

  void fetchUserWithUsername(@NonNull String username,
                             @NonNull IRemoteServiceCallback<User> callback);

  Observable<User> fetchUserWithId(long userId);

  @Deprecated
  void fetchUserWithId(long userId,
                       @NonNull IRemoteServiceCallback<User> callback);

  void fetchUsersMatchingFbIds(@NonNull List<Long> fbUserIds,
                               @NonNull IRemoteServiceCallback<List<User>> callback);

  void setDefaultLanguage(long userId,
                          @NonNull String defaultLanguage,
                          @NonNull IRemoteServiceCallback<Integer> callback);

  void setEnabledLanguages(long userId,
                           @NonNull JSONArray languages,
                           @NonNull IRemoteServiceCallback<Integer> callback);

  void unregisterPurchase(@NonNull IRemoteServiceCallback<Void> callback);
}
