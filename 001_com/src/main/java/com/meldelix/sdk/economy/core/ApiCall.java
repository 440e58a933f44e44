/*
 * Wraps one named remote method and its JSON arguments as a single-entry batch for
 * BaseApiCall.executeCalls, then pulls that entry's response back out of the batch reply. It can
 * run on the caller's thread through execute() or executeWithResult. It can also be handed to
 * TaskPool through execute(listener). serialize and deserialize turn an instance into bytes and
 * back with a versioned stream format.
 */
package com.meldelix.sdk.economy.core;

import android.text.TextUtils;

import com.meldelix.sdk.SerializationUtils;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiCall
  extends BaseApiCall
  implements Serializable
{
  private String method;
  private JSONObject parameters;
  
  /**
   * The method name must be non-empty. Parameters and session may be null; with a null session the
   * request goes out without a token.
   */
  public ApiCall(String method, JSONObject parameters, Session session)
  {
    if (TextUtils.isEmpty(method)) {
      throw new IllegalArgumentException("method used to make Acme API call cannot be null");
    }
    this.method = method;
    this.parameters = parameters;
    this.userSession = session;
  }
  
  public String getMethod()
  {
    return this.method;
  }
  
  public JSONObject getParameters()
  {
    return this.parameters;
  }
  
  /**
   * Produces {"method": name, "args": parameters}, and org.json's put drops the "args" key when
   * parameters is null. If building fails, it logs and returns null.
   */
  protected JSONObject constructCall()
  {
    JSONObject call = new JSONObject();
    try
    {
      call.put("method", this.method);
      call.put("args", this.parameters);
    }
    catch (JSONException e)
    {
      EconomyLog.e("BaseApiCall", "JSON execption constructing Acme API method call: " + e.toString());
      call = null;
    }
    return call;
  }
  
  /**
   * Runs like execute(), but first calls the listener on the current thread with the same
   * TaskResult it returns.
   */
  protected synchronized TaskResult<JSONObject> executeWithResult(ResponseListener<JSONObject> listener)
  {
    JSONObject call = constructCall();
    List<JSONObject> calls = new ArrayList<JSONObject>();
    calls.add(call);
    TaskResult batchResult = executeCalls(calls);
    // The call's own response is element 0 of the reply's "calls" array. When the batch failed
    // with a null result, getCallResponse gives null and only the error is carried over.
    TaskResult result = new TaskResult(getCallResponse((JSONObject)batchResult.getResult(), 0), batchResult.getError());
    listener.onComplete(result);
    return result;
  }
  
  protected synchronized TaskResult<JSONObject> execute()
  {
    JSONObject call = constructCall();
    List<JSONObject> calls = new ArrayList<JSONObject>();
    calls.add(call);
    TaskResult batchResult = executeCalls(calls);
    return new TaskResult(getCallResponse((JSONObject)batchResult.getResult(), 0), batchResult.getError());
  }
  
  public synchronized void execute(final ResponseListener<JSONObject> listener)
  {
    // Only submits the work here; the runnable calls the listener after the synchronized execute()
    // returns, so two runs on one instance never overlap.
    TaskPool.INSTANCE.execute(new Runnable()
    {
      @Override
      public final void run()
      {
        TaskResult<JSONObject> result = ApiCall.this.execute();
        listener.onComplete(result);
      }
    });
  }
  
  /**
   * Logs and returns null when the bytes can't be read back.
   */
  protected static ApiCall deserialize(byte[] bytes)
  {
    ApiCall call;
    try
    {
      call = (ApiCall)SerializationUtils.deserialize(bytes);
    }
    catch (IOException e)
    {
      EconomyLog.e("BaseApiCall", "IOException deserializing RequestTask: " + e.toString());
      call = null;
    }
    catch (ClassNotFoundException e)
    {
      EconomyLog.e("BaseApiCall", "ClassNotFoundException deserializing RequestTask: " + e.toString());
      call = null;
    }
    return call;
  }
  
  protected byte[] serialize()
  {
    byte[] bytes = null;
    try
    {
      bytes = SerializationUtils.serialize(this);
    }
    catch (IOException e)
    {
      EconomyLog.e("BaseApiCall", "IOException serializing ApiCall: " + e.toString());
    }
    return bytes;
  }
  
  /**
   * Writes version 1, then the method, then the parameters as JSON text or null, then the session,
   * and readObject reads them in that order. The session is written as an object, so it must
   * itself be serializable. Runtime failures become IOException.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    try
    {
      stream.writeInt(1);
      stream.writeObject(this.method);
      if (this.parameters != null) {
        stream.writeObject(this.parameters.toString());
      } else {
        stream.writeObject(null);
      }
      stream.writeObject(this.userSession);
    }
    catch (RuntimeException e)
    {
      throw new IOException("Unable to write ApiCall " + e.toString());
    }
  }
  
  /**
   * BaseApiCall is not Serializable, so its field initializers run again on reading: cancelled
   * comes back false, and userSession is restored only here. Any version other than 1 is rejected.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException
  {
    try
    {
      int version = stream.readInt();
      if (version != 1) {
        throw new IOException("Unexpected object version " + version);
      }
      try
      {
        this.method = ((String)stream.readObject());
        String json = (String)stream.readObject();
        if (json != null) {
          this.parameters = new JSONObject(json);
        }
        this.userSession = ((Session)stream.readObject());
      }
      catch (ClassNotFoundException e)
      {
        throw new IOException("Unable to deserialize ApiCall " + e);
      }
      catch (JSONException e)
      {
        throw new IOException("Unable to parse JSON ApiCall " + e);
      }
    }
    catch (RuntimeException e)
    {
      throw new IOException("Unable to read ApiCall " + e.toString());
    }
  }
}
