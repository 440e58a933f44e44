/*
 * User lookup callback whose failure case reports back the requested Facebook id.
 */
package com.meldelix.wwf3.facebook.domain;

public interface FacebookUserListener {
   void onFailure(long facebookId);

   void onSuccess(FacebookUser user);
}
