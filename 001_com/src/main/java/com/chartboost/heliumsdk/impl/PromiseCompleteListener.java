/*
 * Settles a React Native Promise from a Play services Task. A successful task resolves the promise
 * with its result; any other outcome rejects it through ReactNativeFirebaseModule using the task's
 * exception.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.invertase.firebase.common.ReactNativeFirebaseModule;

public final class PromiseCompleteListener implements OnCompleteListener {
   public final Promise promise;



   @Override
   public void onComplete( Task task ) {
      Promise promise = this.promise;
      // Only isSuccessful is checked, so a cancelled task also goes to the reject path, where
      // getException returns null.
      if (task.isSuccessful()) {
         promise.resolve(task.getResult());
      } else {
         ReactNativeFirebaseModule.rejectPromiseWithExceptionMap(promise, task.getException());
      }

   }

    public PromiseCompleteListener(Promise promise) {
        this.promise = promise;
    }
}
