/*
 * Bridges Firebase Authentication to the app's own login. fetchAuthToken reads the signed-in
 * Firebase user and asks Firebase for an ID token. Once that task succeeds, it passes the token
 * with the caller's callback to the user center's loginFirebasePhoneAuth, so the callback receives
 * the app login result. A missing user or a token failure is reported on the same callback as
 * UnexpectedFailure. signOut ends the session through FirebaseUI's AuthUI.
 */
package com.meldelix.words2.auth.domain;

import android.content.Context;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FirebaseAuthManager {
   @Inject
   public FirebaseAuthManager() {
   }

   public void fetchAuthToken(boolean forceRefresh, AppModelCallback<User> callback) {
      FirebaseUser authUser = FirebaseAuth.getInstance().getCurrentUser();
      // Without a signed-in Firebase user no token can be requested, so the error is reported
      // synchronously, before this method returns.
      if(authUser == null) {
         callback.onError(AppModelErrorCode.UnexpectedFailure, "Player is not Firebase Authenticated");
      } else {
         // With forceRefresh true, Firebase fetches a new token instead of returning a cached one
         // that is still valid.
         Task tokenTask = authUser.getIdToken(forceRefresh);
         tokenTask.addOnSuccessListener((OnSuccessListener<GetTokenResult>) (result) -> {
            loginWithFirebaseToken(callback, result);
         });
         tokenTask.addOnFailureListener((ex) -> {
            reportTokenError(callback, ex);
         });
      }
   }

   private static void loginWithFirebaseToken(AppModelCallback callback, GetTokenResult tokenResult) {
      Words2Application.getInstance().getUserCenter().loginFirebasePhoneAuth(tokenResult.getToken(), callback);
   }

   private static void reportTokenError(AppModelCallback callback, Exception ex) {
      callback.onError(AppModelErrorCode.UnexpectedFailure, "Unable to fetch Firebase User Token: " + ex.getMessage());
   }

   public void signOut() {
      Context applicationContext = WFApplication.getInstance().getApplicationContext();
      AuthUI.getInstance().signOut(applicationContext);
   }

   public static boolean isFirebaseRequestCode(int requestCode) {
      return requestCode == 7777;
   }
}
