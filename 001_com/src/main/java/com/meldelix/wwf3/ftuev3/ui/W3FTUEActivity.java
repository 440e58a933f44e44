/*
 * Hosts the FTUE screen. onCreate injects the FacebookManager, sets the layout and keeps the
 * W3FTUEFragment it finds there. Each back press is counted for analytics and then offered to that
 * fragment. Activity results with Facebook request codes are passed on to the FacebookManager.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3FTUEActivity extends Words2UXBaseActivity
{
    private W3FTUEFragment fragment;

    @Inject
    FacebookManager facebookManager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Fills facebookManager, which onActivityResult needs before it can route any Facebook
        // result.
        W3ComponentProvider.get().inject(this);

        setContentView(R.layout.activity_ftue);
        // The lookup comes after setContentView because it searches the layout just set.
        // findFragmentById returns null when no fragment has that id, and onBackPressed checks for
        // that.
        this.fragment = (W3FTUEFragment)getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Override
    public void onUserDeauthorized()
    {

    }

    @Override
    public void onBackPressed()
    {
      Words2ZTrackHelper.getInstance().countFTUEv3("android_back", "clicked", null, null, null, null);

      if(this.fragment !=null) {
        boolean handled = this.fragment.onBackPressed();
        if(!handled) {
          // W3FTUEFragment.onBackPressed always returns false. So while the fragment is present,
          // back sends the whole task to the background instead of finishing this activity.
          moveTaskToBack(true);
        }
      }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Route the request back to Facebook
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            // Results with any other request code are not handled here.
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Words2UXBaseFragment newFragment()
    {
        return null;
    }
}
