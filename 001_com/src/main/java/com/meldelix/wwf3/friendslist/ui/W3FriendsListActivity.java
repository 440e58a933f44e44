/*
 * Activity for the friends list, showing the w3_activity_friends_list layout. It forwards activity
 * results that carry Facebook SDK request codes to the app's Facebook manager, so Facebook login
 * and share flows started from this screen get their replies.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3FriendsListActivity extends Words2UXBaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.w3_activity_friends_list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the Facebook SDK's own request codes are forwarded; every other result is left to
        // the base class alone.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            W3ComponentProvider.get().provideFacebookManager().onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // No fragment is created here; the screen's content comes from the layout set in onCreate.
        return null;
    }
}
