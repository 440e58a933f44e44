/*
 * Launch screen built on the Words2 launch activity. It injects its dependencies through its own
 * component and lays the window out fullscreen. After the splash step it records that the splash
 * was shown and starts the login flow. When launchApp is called, it opens the game list activity
 * as the root of a task, copies query parameters from a launch URI into extras, and then finishes
 * itself.
 */
package com.meldelix.wwf3.launch.ui;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.ui.common.widget.TextView_Museo_500;

import javax.inject.Inject;

public class Words3LaunchActivity extends Words2LaunchActivity {
  /**
   * Set by showSplash. launchApp also accepts the application-wide flag, so a splash shown by an
   * earlier launch instance still counts.
   */
  public boolean splashShown;
  public boolean launchRequested2;

  @Inject
  public ActivityManager mActivityManager;

  @BindView(R.id.splash_tag_line)
  @Nullable
  public TextView_Museo_500 mTagLineView;

  @Override
  public void setThemeOnCreation() {

  }

  @Override
  public void buildObjectGraph() {
    // Builds the component with a module bound to this activity and injects it. mActivityManager
    // must be filled here before launchApp runs.
    W3ComponentProvider.get().newW3LaunchActivityDxComponent(new W3LaunchActivityDxModule(this)).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set after the base onCreate, so the content can be laid out behind the status bar area.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
  }

  @Override
  public void showSplash() {
    // mTagLineView is an optional binding and may be null. It is hidden only for the SKU whose
    // ordinal is 2.
    if (mTagLineView != null && application.getWordsSku().ordinal() == 2) {
      mTagLineView.setVisibility(View.GONE);
    }
    application.setShownSplash(true);
    splashShown = true;
    startLoginFlowEntry();
  }

  @Override
  public void launchApp() {
    launchRequested2 = true;

    // launchRequested2 was set on the line above, so only the splash flags decide whether to
    // launch. If neither is set, the method does nothing.
    if ((splashShown || application.hasShownSplash()) && launchRequested2) {
      Class<?> activityClass = mActivityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList);

      // Add flag to start Main Activity as root Activity.
      // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP:
      // If object already exists, it gets reused & existing instance gets new intent Vs new instance being created
      final Intent intent = new Intent(this, activityClass);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

      // Only process parameters if no deeplink uri is being handled
      if (!deepLinkManager.handlingDeepLink()) {
        // Parse the URI for reserved parameters
        Uri data = getIntent().getData();
        // Parameters are copied only when the launch URI carries the LaunchAction key.
        if (data != null && data.getQueryParameter(LaunchAction.getKey()) != null) {
          // Forward all extras
          if (getIntent().getExtras() != null) {
            // Extras are copied before the query loop, so a query parameter with the same name as
            // an extra overwrites it.
            intent.putExtras(getIntent().getExtras());
          }

          // Parse additional parameters
          for (String queryName : Utils.getSafeQueryParameterNames(data)) {
            String queryParam = data.getQueryParameter(queryName);
            // Parse true or false
            if (queryParam.equals("true") || queryParam.equals("false")) {
              intent.putExtra(queryName, queryParam.equals("true"));
            } else {
              intent.putExtra(queryName, queryParam);
            }
          }
        }
      }

      startActivity(intent);
      // Finishing removes the launch screen, so pressing back from the game list does not return
      // here.
      finish();
    }
  }
}
