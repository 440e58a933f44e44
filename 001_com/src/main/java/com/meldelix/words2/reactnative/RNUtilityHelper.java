/*
 * Converts React Native bridge values into Java lists and Gson JSON trees, and looks up users by
 * id. The collection helpers copy arrays element by element, and toJsonObject and toJsonArray
 * recurse into each other for nested maps and arrays. getUserFromGwfId answers synchronously when
 * the user center already has the user. Otherwise it fetches the user on an IO thread and delivers
 * the result on the main thread. Both dependencies are injected in the constructor through
 * W2ComponentProvider.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RNUtilityHelper {

    /**
     * Receives the resolved user; it is not called when both the lookup and the fetch fail.
     */
    public interface UserFromGwfIdCallback {
        void onComplete(User user);
    }

    @Inject Words2UserCenter userCenter;
    @Inject ExceptionLogger exceptionLogger;

    @Inject
    RNUtilityHelper() {
        W2ComponentProvider.get().inject(this);
    }

    /**
     * Each element must be readable as an int; the list keeps the array's order and is empty for
     * an empty array.
     */
    public List<Integer> reactArrayToJavaIntCollection(ReadableArray array) {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            result.add(array.getInt(i));
        }
        return result;
    }

    public List<Long> reactArrayToJavaLongCollection(ReadableArray array) {
        List<Long> result = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // The bridge carries numbers as doubles, so each is read as a double and truncated
            // toward zero: 12.9 becomes 12 and -1.5 becomes -1, and values beyond 2^53 may already
            // have lost precision.
            result.add(Double.valueOf(array.getDouble(i)).longValue());
        }
        return result;
    }

    public List<String> reactArrayToJavaStringCollection(ReadableArray array) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            result.add(array.getString(i));
        }
        return result;
    }

    public JsonObject toJsonObject(ReadableMap readableMap) throws JSONException {
        JsonObject jsonObject = new JsonObject();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = readableMap.getType(key);
            switch (type) {
                // Gson stores a null element as JsonNull, so the key stays present with a JSON
                // null value.
                case Null:
                    jsonObject.add(key, null);
                    break;
                case Boolean:
                    jsonObject.addProperty(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    // Every number becomes a double property, so an integer 5 from JavaScript
                    // serializes as 5.0.
                    jsonObject.addProperty(key, readableMap.getDouble(key));
                    break;
                case String:
                    jsonObject.addProperty(key, readableMap.getString(key));
                    break;
                case Map:
                    // Nested maps and arrays recurse here, so nesting depth is bounded only by the
                    // thread's stack.
                    jsonObject.add(key, toJsonObject(readableMap.getMap(key)));
                    break;
                case Array:
                    jsonObject.add(key, toJsonArray(readableMap.getArray(key)));
                    break;
            }
        }
        return jsonObject;
    }

    public JsonArray toJsonArray(ReadableArray readableArray) throws JSONException {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType type = readableArray.getType(i);
            switch (type) {
                case Null:
                    // Null elements become an empty string here, not JSON null as in toJsonObject;
                    // the array's length and positions stay unchanged.
                    jsonArray.add("");
                    break;
                case Boolean:
                    jsonArray.add(readableArray.getBoolean(i));
                    break;
                case Number:
                    jsonArray.add(readableArray.getDouble(i));
                    break;
                case String:
                    jsonArray.add(readableArray.getString(i));
                    break;
                case Map:
                    jsonArray.add(toJsonObject(readableArray.getMap(i)));
                    break;
                case Array:
                    jsonArray.add(toJsonArray(readableArray.getArray(i)));
                    break;
            }
        }
        return jsonArray;
    }

    public void getUserFromGwfId(long gwfId, UserFromGwfIdCallback userCallback) {
        User user = null;

        try {
            // The user center is asked first; a UserNotFoundException is only logged and leaves
            // user null, which routes to the fetch below.
            user = userCenter.getUser(gwfId);
        } catch (UserNotFoundException unfe) {
            exceptionLogger.caughtException(unfe);
        }

        if (user != null) {
            if (userCallback != null) {
                // When the user is found locally, the callback runs synchronously on the caller's
                // thread before this method returns.
                userCallback.onComplete(user);
            }

            return;
        }

        // no user, need to fetch it
        userCenter.fetchUser(gwfId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<User>() {
                // Nothing is done on completion; delivery happens in onNext.
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable throwable) {
                    // A failed fetch is only logged, and the callback is not called in this case.
                    exceptionLogger.caughtException(throwable);
                }

                @Override
                public void onNext(User user) {
                    if (userCallback != null) {
                        userCallback.onComplete(user);
                    }
                    // Unsubscribing after the first user means at most one result is delivered,
                    // even if the stream would emit more.
                    unsubscribe();
                }
            });
    }

}
