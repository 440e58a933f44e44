/*
 * Singleton crash reporter that installs a default uncaught-exception handler, saves each crash as
 * a timestamped .zcrash file in the app cache directory, and later offers to upload those files.
 * init must run first: it records the previous handler, opens the preferences file and sets
 * mIsInitialized, which the entry points check. On a crash, handleException runs the customizer
 * hook, writeReport saves the trace plus any extra files, and the previous handler is then called.
 * On a later start, process scans the cache through isFullOfCrash, fills the two shared file
 * lists, and then either shows a dialog or acts on the remembered choice.
 */
package com.meldelix.sdk.mobilereporter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldelix.core.localstorage.preferences.SharedPreferencesCompat;
import com.meldelix.core.net.ConnectionManager;
import com.meldelix.core.net.request.ResponseListener;
import com.meldelix.core.util.FileUtils;
import com.meldelix.core.util.Log;
import com.meldelix.sdk.mobilereporter.model.CrashData;
import com.meldelix.sdk.mobilereporter.net.CrashClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;

public enum MobileReporter
{
  INSTANCE;

  private static final String LOG_TAG = "MobileReporter";
  private static final String FILE_EXTENSION = ".zcrash";
  private static final String PREF_SUBMIT = "alwaysSubmit";
  public static final String PREF_REMEMBER_SELECTION = "prefRemembered";
  public static final String PREFS_FILE = "ZMobileReporterPrefs";
  private static final String IGNORE_LIST = "ignored_zcrash_files.config";
  private static final IReporterCustomizer NOOP_CUSTOMIZER = new ReporterCustomizer();
  /**
   * Handler that was installed before init; crashes are passed on to it so its behaviour still
   * follows the report.
   */
  private Thread.UncaughtExceptionHandler mPreviousHandler;
  public static final int NETWORK_REQUEST_TIMEOUT = 30000;
  Context mContext;
  private String mServerUrl = "https://crashes.example";
  boolean mIsInitialized = false;
  /**
   * Crash files not named in the ignore list; a non-empty list is what makes process act.
   */
  private final List<File> mFilesNew = Collections.synchronizedList(new ArrayList());
  /**
   * Every crash file found by the last scan, ignored or not; this is what gets uploaded or, on
   * remove-all, deleted.
   */
  final List<File> mFilesInFull = Collections.synchronizedList(new ArrayList());
  private SharedPreferences mPrefs;
  private IReporterCustomizer mCustomizer = null;

  public final void setServerUrl(String anUrl) {
    this.mServerUrl = anUrl;
  }

  public final void init(Context context)
  {
    init(context, NOOP_CUSTOMIZER);
  }

  /**
   * Attaches the file at filePath to every report; writeReport deletes it after reading.
   */
  public final void init(Context context, String filePath)
  {
    init(context, new ReporterCustomizer(new File[] { new File(filePath) }));
  }

  public final void init(Context context, IReporterCustomizer customizer)
  {
    this.mContext = context;
    // Captured before being replaced so handleException can chain to it.
    this.mPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
    {
      public synchronized void uncaughtException(Thread thread, Throwable exception) {
        MobileReporter.this.handleException(thread, exception);
      }
    });
    this.mPrefs = this.mContext.getSharedPreferences("ZMobileReporterPrefs", 0);

    setCustomizer(customizer);
    this.mIsInitialized = true;
  }

  public final void setCustomizer(IReporterCustomizer customizer)
  {
    this.mCustomizer = customizer;
  }

  /**
   * Does nothing before init. The customizer hook runs before writeReport, so files it writes
   * (such as user.data from UserDataCollector) are already on disk when the extra files are read.
   */
  public final void handleException(Thread thread, Throwable e)
  {
    if (this.mIsInitialized) {
      Log.i("MobileReporter", "found: uncaught exception");

      this.mCustomizer.onBeforeCrash(e);

      writeReport(e);

      // Passing the exception on keeps the previous handler's normal crash handling; without it
      // the crash would be swallowed once the report is written.
      if (this.mPreviousHandler != null)
        this.mPreviousHandler.uncaughtException(thread, e);
    }
  }

  /**
   * Any exception while building or saving the report is caught and logged, so a failure here is
   * not thrown into the crashing thread.
   */
  private void writeReport(Throwable exception) {
    try {
      StringBuilder sb = new StringBuilder();
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      exception.printStackTrace(printWriter);
      sb.append(stringWriter);

      Throwable cause = exception.getCause();
      if (cause != null) {
        sb.append("\n\ncause:\n");
        sb.append("-----------\n\n");
        cause.printStackTrace(printWriter);
        sb.append(stringWriter);
      }

      String[] files = this.mCustomizer.extraFiles();

      if ((files != null) && (files.length > 0))
      {
        // Null paths are skipped, which is how the default customizer's single null entry yields
        // no attachment; missing files are only logged.
        for (String path : files) {
          if (path == null) {
            continue;
          }
          File f = new File(path);
          if (!f.exists()) {
            Log.i("MobileReporter", "No file found for given path: " + path);
          }
          else
          {
            sb.append("\n\n");
            sb.append(FileUtils.readTextFile(f));

            // Each attached file is deleted once copied into the report, so the next crash does
            // not append the same contents again.
            if (f.delete())
              Log.i("MobileReporter", "removed external log on uncaught exception: " + path);
            else
              Log.i("MobileReporter", "failed to removed external log on uncaught exception: " + path);
          }
        }
      }

      // The name is the current time in milliseconds plus .zcrash, for example
      // 1700000000000.zcrash; isFullOfCrash finds reports by that suffix in the same cache
      // directory.
      FileUtils.saveTextFile(this.mContext.getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".zcrash", new CrashData(this.mContext, sb.toString()).toXml(), false);
    }
    catch (Exception e)
    {
      Log.e("MobileReporter", "Failure in catching uncaught exception: " + e.getMessage());
    }
  }

  /**
   * Stores both flags together. When the dialog is not forced, process reads them and uses
   * alwaysSubmit to choose between submit-all and delete-all. Skipped before init.
   */
  final synchronized void rememberPreference(boolean isRemembered, boolean isSubmit)
  {
    if (this.mIsInitialized) {
      SharedPreferences.Editor editor = this.mPrefs.edit();
      editor.putBoolean("prefRemembered", isRemembered);
      editor.putBoolean("alwaysSubmit", isSubmit);

      SharedPreferencesCompat.apply(editor);
    }
  }

  /**
   * Runs the cache scan first, which also refreshes mFilesNew and mFilesInFull for the later
   * submit or remove calls. Nothing happens unless at least one crash file is absent from the
   * ignore list.
   */
  public final synchronized void process(Context context) {
    if (this.mIsInitialized)
    {
      if (isFullOfCrash())
      {
        boolean doesRemember = this.mPrefs.getBoolean("prefRemembered", false);

        // The dialog appears when no choice was remembered or when the customizer forces it;
        // otherwise the stored alwaysSubmit flag decides without asking.
        if ((!doesRemember) || (this.mCustomizer.overrideRemember()))
        {
          Dialog dialog = setupDialog(context);
          dialog.show();
        }
        else if (this.mPrefs.getBoolean("alwaysSubmit", false))
        {
          processCrashFiles();
        }
        else
          removeCrashFiles(true);
      }
    }
  }

  /**
   * Builds the dialog but does not show it; a non-null customizer message is appended on a new
   * line after the layout's own text.
   */
  private Dialog setupDialog(Context context)
  {
    final Dialog dialog = new Dialog(context);
    dialog.setContentView(R.layout.reporter_dialog);
    dialog.setTitle(R.string.txt_dialog_title);

    TextView text = (TextView)dialog.findViewById(R.id.dialog_text);
    String message = this.mCustomizer.getMessage();
    if (message != null) {
      text.setText(text.getText().toString() + "\n" + message);
    }

    final CheckBox box = (CheckBox)dialog.findViewById(R.id.dialog_remember_preference);
    Button yesButton = (Button)dialog.findViewById(R.id.dialog_yes);
    Button noButton = (Button)dialog.findViewById(R.id.dialog_no);

    yesButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        // Yes uploads every scanned file, including ones ignored after an earlier failed upload,
        // then saves the checkbox state with submit set to true.
        MobileReporter.this.processCrashFiles();

        MobileReporter.this.rememberPreference(box.isChecked(), true);

        dialog.dismiss();
        Log.i("MobileReporter", "dialog choices: remember = " + box.isChecked() + ", button selected = yes");
      }
    });
    noButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {
        // No deletes only the new files, leaving previously ignored ones and the ignore list in
        // place.
        MobileReporter.this.removeCrashFiles(false);

        MobileReporter.this.rememberPreference(box.isChecked(), false);

        dialog.dismiss();
        Log.i("MobileReporter", "dialog choices: remember = " + box.isChecked() + ", button selected = no");
      }
    });
    return dialog;
  }

  /**
   * Reads one absolute path per line. A missing file gives an empty list, and on a read error the
   * lines read so far are returned.
   */
  private List<String> readIgnoreList() {
    List list = new ArrayList();
    File f = new File(this.mContext.getCacheDir(), "ignored_zcrash_files.config");
    if (f.exists()) {
      BufferedReader buff = null;
      try {
        buff = new BufferedReader(new FileReader(f));
        String line;
        while ((line = buff.readLine()) != null)
          list.add(line);
      }
      catch (IOException e) {
        Log.e("MobileReporter", "Problem reading ignore list file.", e);
      } finally {
        if (buff != null)
          try {
            buff.close();
          }
          catch (IOException e)
          {
          }
      }
    }

    return list;
  }

  /**
   * Clears and rebuilds both shared lists on each call. Returns false if the directory cannot be
   * listed or the scan throws.
   */
  private synchronized boolean isFullOfCrash()
  {
    boolean files_found = false;
    try {
      File[] temp = this.mContext.getCacheDir().listFiles();

      this.mFilesNew.clear();
      this.mFilesInFull.clear();

      if (temp != null) {
        List ignoreList = readIgnoreList();

        for (File f : temp) {
          if ((f != null) && (f.exists()) && (f.getAbsolutePath().endsWith(".zcrash"))) {
            // Ignore entries are matched against the full absolute path, so a file listed under a
            // different path still counts as new.
            boolean containsFile = ignoreList.contains(f.getAbsolutePath());
            if (!containsFile) {
              this.mFilesNew.add(f);
            }
            this.mFilesInFull.add(f);
          }

          // Leftover .trace files are deleted during the scan and are not reported.
          if ((f != null) && (f.exists()) && (f.getAbsolutePath().endsWith(".trace"))) {
            String path = f.getAbsolutePath();
            boolean wasDeleted = f.delete();
            if (wasDeleted)
              Log.i("MobileReporter", "found old trace files, deleted: " + path);
          }
        }
      }
      files_found = this.mFilesNew.size() > 0;
    } catch (SecurityException se) {
      Log.e("MobileReporter", "Security exception in accessing cacheDir() list of files: via isFullOfCrash()");
    } catch (NullPointerException npe) {
      Log.e("MobileReporter", "Null pointer assembling crash file lists: " + npe.getMessage());
    }
    return files_found;
  }

  /**
   * Null or already missing entries are skipped; a failed deletion leaves the file on disk.
   */
  private synchronized void removeFiles(List<File> fileList)
  {
    for (File f : fileList)
      if ((f != null) && (f.exists())) {
        String filePath = f.getAbsolutePath();
        boolean isDeleted = f.delete();
        if (isDeleted)
          Log.i("MobileReporter", "deleted: " + filePath);
      }
  }

  /**
   * removeAll true deletes the ignore list and every scanned file; false deletes only the new
   * files from the last scan. Both rely on isFullOfCrash having filled the lists.
   */
  final synchronized void removeCrashFiles(boolean removeAll)
  {
    try {
      if (!removeAll) {
        removeFiles(this.mFilesNew);
        Log.i("MobileReporter", "Removing new zcrash files");
      } else {
        new File(this.mContext.getCacheDir(), "ignored_zcrash_files.config").delete();
        removeFiles(this.mFilesInFull);
        Log.i("MobileReporter", "Removing all zcrash files, and ignore list");
      }
    }
    catch (SecurityException se)
    {
      Log.e("MobileReporter", "Security exception in deleting a file: via removeCrashFiles()");
    }
  }

  /**
   * Reads every scanned crash file that still exists into one list and sends them in a single
   * submitCrashLogs call; nothing is sent if none remain.
   */
  final synchronized void processCrashFiles() {
    if (this.mIsInitialized) {
      List logs = new ArrayList();

      for (File f : this.mFilesInFull) {
        if ((f != null) && (f.exists())) {
          Log.i("MobileReporter", "found file: " + f);
          logs.add(FileUtils.readTextFile(f));
        }
      }

      if (!logs.isEmpty()) {
        CrashClient crashClient = new CrashClient(this.mContext.getApplicationContext());
        try {
          crashClient.submitCrashLogs(this.mServerUrl, logs, new ResponseListener<Boolean>()
          {
            public void onSuccess(int statusCode, Header[] headers, Boolean response) {
              // Only a true response clears the files and the ignore list; a false or null
              // response leaves everything for the next run.
              if ((response != null) && (response.booleanValue())) {
                Log.i("MobileReporter", "logs submit successful!");
                MobileReporter.this.removeCrashFiles(true);
              } else {
                Log.i("MobileReporter", "logs submit complete, but with errors: " + statusCode);
              }
            }
            public void onError(int statusCode, String error, Boolean response) {
              Log.e("MobileReporter", "error submitting crash logs (" + statusCode + "): " + error);

              if (MobileReporter.this.mIsInitialized)
              {
                // Remember the failed files so they do not count as new crashes next time.
                StringBuilder fileList = new StringBuilder();

                // Writes the path of each scanned file that still exists, one per line,
                // overwriting the previous ignore list; readIgnoreList parses this format.
                for (File f : MobileReporter.this.mFilesInFull) {
                  if ((f != null) && (f.exists())) {
                    fileList.append(f.getAbsolutePath() + "\n");
                  }
                }
                if (fileList.length() > 0) {
                  Log.i("MobileReporter", "new ignore list: " + fileList);
                  FileUtils.saveTextFile(MobileReporter.this.mContext.getCacheDir(), "ignored_zcrash_files.config", fileList, false);
                }
              }
            }
          });
        }
        finally
        {
          // The client is unregistered from ConnectionManager once submitCrashLogs returns or
          // throws.
          ConnectionManager.INSTANCE.deleteObserver(crashClient);
        }
      }
    }
  }

  /**
   * Default customizer: no extra message, no pre-crash work, no forced dialog, and a fixed array
   * of extra paths.
   */
  public static class ReporterCustomizer
    implements IReporterCustomizer
  {
    private final String[] mExtraFiles;

    public ReporterCustomizer()
    {
      // A single null path, which writeReport skips, so the no-argument form attaches nothing.
      this(new String[] { null });
    }

    public ReporterCustomizer(File... extraFiles) {
      this(retrievePaths(extraFiles));
    }

    public ReporterCustomizer(String... extraFiles) {
      this.mExtraFiles = extraFiles;
    }

    /**
     * Converts each file to its absolute path, keeping the same order.
     */
    private static String[] retrievePaths(File[] files) {
      String[] list = new String[files.length];
      for (int i = 0; i < files.length; i++) {
        list[i] = files[i].getAbsolutePath();
      }
      return list;
    }

    public String getMessage()
    {
      return null;
    }

    public void onBeforeCrash(Throwable exception)
    {
    }

    public boolean overrideRemember()
    {
      return false;
    }

    public String[] extraFiles()
    {
      return this.mExtraFiles;
    }
  }
}
