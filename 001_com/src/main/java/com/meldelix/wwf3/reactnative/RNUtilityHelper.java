/*
 * Offers helpers for the React Native bridge layer. A user lookup answers from the user center's
 * local data or falls back to a network fetch, converters turn React readable arrays and maps into
 * Java lists, Gson trees or org.json trees, and a mapping turns numeric server error codes into
 * RemoteServiceErrorCode values. The user center and exception logger are field-injected, first by
 * the constructor's component call and again from providers when the helper is built through its
 * Dagger factory. The conversion methods recurse into each other for nested maps and arrays and
 * keep no state between calls.
 */
package com.meldelix.wwf3.reactnative;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RNUtilityHelper {
  /**
   * Receives the resolved user, either at once from local data or later on the main thread after a
   * fetch; it is not called when the fetch errors.
   */
  public interface UserFromGwfIdCallback {
    void onComplete(User user);
  }

  @Inject public Words2UserCenter userCenter;

  /**
   * Asks the application component to inject this object's fields as soon as it is built.
   */
  @Inject public RNUtilityHelper() {
    W2ComponentProvider.get().inject(this);
  }

  /**
   * Resolves a user by id, answering at once when the user center's local lookup finds the user
   * and otherwise starting a fetch. A UserNotFoundException from the lookup is logged and then
   * treated like a null result, so both cases fall through to the fetch. A null callback is
   * allowed, and the lookup or fetch still happens.
   */
  public void getUserFromGwfId(long userGwfId, final UserFromGwfIdCallback userCallback) {
    User targetUser = null;
    try {
      targetUser = userCenter.getUser(userGwfId);
    } catch (UserNotFoundException exception) {
      exceptionLogger.caughtException(exception);
    }

    if (targetUser != null) {
      if (userCallback != null) {
        userCallback.onComplete(targetUser);
      }
      return;
    }

    // The fetch runs on the IO scheduler and its result is delivered on the Android main thread,
    // so in this path the callback always runs on the main thread.
    userCenter.fetchUser(userGwfId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<User>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            // A failed fetch is only logged, and the callback is not called in this case.
            exceptionLogger.caughtException(e);
          }

          @Override
          public void onNext(User user) {
            if (userCallback != null) {
              userCallback.onComplete(user);
            }
            // Unsubscribing after the first user makes later emissions from the fetch ignored, so
            // the callback fires at most once per call.
            unsubscribe();
          }
        });
  }

  /**
   * Copies each element as an int in order; an empty array gives an empty list.
   */
  public List<Integer> reactArrayToJavaIntCollection(ReadableArray readableArray) {
    List<Integer> javaList = new ArrayList<>();

    for(int index = 0; index < readableArray.size(); index++) {
      javaList.add(readableArray.getInt(index));
    }

    return javaList;
  }

  public List<Long> reactArrayToJavaLongCollection(ReadableArray readableArray) {
    List<Long> javaList = new ArrayList<>();

    for(int index = 0; index < readableArray.size(); index++) {
      // Reads each number as a double and truncates toward zero, so 12.9 becomes 12 and -3.7
      // becomes -3; ids above 2^53 may already have lost precision as doubles.
      javaList.add(Double.valueOf(readableArray.getDouble(index)).longValue());
    }

    return javaList;
  }

  public List<String> reactArrayToJavaStringCollection(ReadableArray readableArray) {
    List<String> javaList = new ArrayList<>();

    for(int index = 0; index < readableArray.size(); index++) {
      javaList.add(readableArray.getString(index));
    }

    return javaList;
  }


  /**
   * Builds a Gson array element by element and recurses for nested maps and arrays. Null elements
   * are written as empty strings, so the output keeps the input length: [1, null, true] becomes
   * [1.0, "", true].
   */
  public JsonArray toJsonArray(ReadableArray readableArray) throws JSONException {
    JsonArray array = new JsonArray();
    for (int i = 0; i < readableArray.size(); i++) {
      switch (readableArray.getType(i)) {
        case Null:
          array.add("");
          break;
        case Boolean:
          array.add(readableArray.getBoolean(i));
          break;
        case Number:
          array.add(readableArray.getDouble(i));
          break;
        case String:
          array.add(readableArray.getString(i));
          break;
        case Map:
          array.add(toJsonObject(readableArray.getMap(i)));
          break;
        case Array:
          array.add(toJsonArray(readableArray.getArray(i)));
          break;
      }
    }
    return array;
  }

  /**
   * Builds a Gson object key by key in the iterator's order. Numbers always become doubles, so an
   * int 7 is stored as 7.0, and a null value stays as a JSON null entry because Gson stores
   * JsonNull for a null element.
   */
  public JsonObject toJsonObject(ReadableMap readableMap) throws JSONException {
    JsonObject object = new JsonObject();
    ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();
      switch (readableMap.getType(key)) {
        case Null:
          object.add(key, null);
          break;
        case Boolean:
          object.addProperty(key, readableMap.getBoolean(key));
          break;
        case Number:
          object.addProperty(key, readableMap.getDouble(key));
          break;
        case String:
          object.addProperty(key, readableMap.getString(key));
          break;
        case Map:
          object.add(key, toJsonObject(readableMap.getMap(key)));
          break;
        case Array:
          object.add(key, toJsonArray(readableMap.getArray(key)));
          break;
      }
    }
    return object;
  }

  /**
   * Builds an org.json array the same way as toJsonArray, except that null elements are dropped:
   * [1, null, 2] becomes [1.0, 2.0], so indexes after a null shift down by one.
   */
  public JSONArray toRawJSONArray(ReadableArray readableArray) throws JSONException {
    JSONArray array = new JSONArray();
    for (int i = 0; i < readableArray.size(); i++) {
      switch (readableArray.getType(i)) {
        case Null:
          break;
        case Boolean:
          array.put(readableArray.getBoolean(i));
          break;
        case Number:
          array.put(readableArray.getDouble(i));
          break;
        case String:
          array.put(readableArray.getString(i));
          break;
        case Map:
          array.put(toRawJSONObject(readableArray.getMap(i)));
          break;
        case Array:
          array.put(toRawJSONArray(readableArray.getArray(i)));
          break;
      }
    }
    return array;
  }

  /**
   * Builds an org.json object. Null values are stored as JSONObject.NULL so the key stays present,
   * since putting a plain null would remove it; putting a NaN or infinite double throws
   * JSONException, which is why these methods declare it.
   */
  public JSONObject toRawJSONObject(ReadableMap readableMap) throws JSONException {
    JSONObject object = new JSONObject();
    ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();
      switch (readableMap.getType(key)) {
        case Null:
          object.put(key, JSONObject.NULL);
          break;
        case Boolean:
          object.put(key, readableMap.getBoolean(key));
          break;
        case Number:
          object.put(key, readableMap.getDouble(key));
          break;
        case String:
          object.put(key, readableMap.getString(key));
          break;
        case Map:
          object.put(key, toRawJSONObject(readableMap.getMap(key)));
          break;
        case Array:
          object.put(key, toRawJSONArray(readableMap.getArray(key)));
          break;
      }
    }
    return object;
  }

  /**
   * Maps numeric server codes to error enums. 601 and 602 both give NoConnection, and any code not
   * listed, such as 404 or 503, gives Unrecognized.
   */
  public RemoteServiceErrorCode translateServerErrorCode(int serverErrorCode) {
    switch(serverErrorCode) {
      case 401:
        return RemoteServiceErrorCode.UnauthorizedAccess;
      case 412:
        return RemoteServiceErrorCode.InvalidMove;
      case 418:
        return RemoteServiceErrorCode.AccountMergeInProgress;
      case 500:
        return RemoteServiceErrorCode.InternalServerError;
      case 600:
        return RemoteServiceErrorCode.InternalClientError;
      case 601:
      case 602:
        return RemoteServiceErrorCode.NoConnection;

      default:
        return RemoteServiceErrorCode.Unrecognized;
    }
  }

  /**
   * Set by injection like userCenter; getUserFromGwfId uses it in both failure paths, so it must
   * be injected before that method is called.
   */
  @Inject public ExceptionLogger exceptionLogger;

}
