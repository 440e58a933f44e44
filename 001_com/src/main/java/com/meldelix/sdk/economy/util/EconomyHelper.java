package com.meldelix.sdk.economy.util;

import android.os.Handler;
import android.os.HandlerThread;

import org.json.JSONException;
import org.json.JSONObject;

public class EconomyHelper {

  // Simple thread for running code on.
  private static final HandlerThread transactionThread;
  private static final Handler transactionThreadHandler;

  static {
    // The thread is started when the class loads and is never stopped, so it serves the whole
    // process.
    transactionThread = new HandlerThread("EconomyTransactionThread");
    transactionThread.start();
    // Bound to that thread's looper, so posted runnables run one at a time in the order they were
    // posted.
    transactionThreadHandler = new Handler(transactionThread.getLooper());
  }

  /**
   * Method for retrieving the handler of the transaction thread.
   * 
   * @return
   */
  public static Handler getTransactionThreadHandler() {
    return transactionThreadHandler;
  }

  /**
   * Methods for checking if currently running on the transaction thread.
   * 
   * @return
   */
  public static boolean isOnTransactionThread() {
    return Thread.currentThread() == transactionThread;
  }

  /**
   * Method for running code on the transaction thread.
   * 
   * @param runnable
   */
  public static void runOnTransactionThread(Runnable runnable) {
    // If already running on the thread, simply call the runnable.
    if (isOnTransactionThread()) {
      // Runs inline when already on the thread, so the runnable completes before this returns and
      // goes ahead of anything still queued.
      runnable.run();
    }
    // Otherwise post it to the thread.
    else {
      // Runs later and asynchronously; the caller does not wait for it.
      transactionThreadHandler.post(runnable);
    }
  }

  /**
   * Parse a JSON string node into a JSON Object node.
   * 
   * @param metaDataNode
   * @param fieldName
   * @return
   */
  public static JSONObject parseJsonMetaData(JSONObject metaDataNode, String fieldName) {
    // Parse meta data.
    JSONObject jsonMD = null;
    try {
      // getString throws if the field is missing, and the JSONObject constructor throws if the
      // text is not a JSON object. Both cases fall through to an empty object.
      jsonMD = new JSONObject(metaDataNode.getString(fieldName));
    }
    catch (JSONException e1) {
      // this is normal here
    }
    // The result is never null, so callers can read fields without a null check.
    if (jsonMD == null) {
      jsonMD = new JSONObject();
    }
    return jsonMD;
  }
}
