/*
 * Customizer that saves the identifiers of the current user sessions to user.data in the cache
 * directory just before a crash report is written. That file and the given log file are its extra
 * files, so writeReport appends both to the report and then deletes them.
 */
package com.meldelix.sdk.mobilereporter;

import com.meldelix.core.usersession.UserSession;
import com.meldelix.core.usersession.UserSessionManager;
import com.meldelix.core.util.FileUtils;
import com.meldelix.core.util.Log;

import java.io.File;
import java.util.Iterator;

public class UserDataCollector extends MobileReporter.ReporterCustomizer
{
  private static final String LOG_TAG = UserDataCollector.class.getSimpleName();
  private static final String USER_DATA_FILE = "user.data";
  private final File mCacheDir;

  public UserDataCollector(File logFile, File cacheDir)
  {
    super(new File[] { logFile, new File(cacheDir, "user.data") });
    this.mCacheDir = cacheDir;
  }

  public final void onBeforeCrash(Throwable exception)
  {
    String data = collectUserData();
    if ((data != null) && (data.length() != 0)) {
      FileUtils.saveTextFile(this.mCacheDir, "user.data", data, false);
    } else
      Log.e(LOG_TAG, "No session data found");
  }

  /**
   * Returns an empty string when no session manager is initialized, which onBeforeCrash treats as
   * no data.
   */
  public String collectUserData()
  {
    UserSessionManager usm = UserSessionManager.getInitializedInstance();

    if (usm != null) {
      StringBuilder userData = new StringBuilder();
      Iterator iter = usm.sessions().iterator();
      while (iter.hasNext()) {
        UserSession session = (UserSession)iter.next();
        userData.append(session.mSnId.name()).append(": ").append(session.mZid);
      }
      return userData.toString();
    }

    Log.e(LOG_TAG, "No session manager found for data collection");
    return "";
  }
}
