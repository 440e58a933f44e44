/*
 * Holds an API token that is either a JSON object or a string, and the constructors set exactly
 * one of them. getToken returns whichever is present, checking the JSON form first. Custom
 * serialization writes both forms as strings under format version 1 and restores the final fields
 * on read, while dapiToken is never persisted.
 */
package com.meldelix.sdk.economy.core;

import com.meldelix.sdk.ReflectionUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiToken
  implements Serializable
{
  private final JSONObject jsonToken;
  private final String stringToken;
  /**
   * Transient, so it is not written and is reset to null on every read.
   */
  private transient String dapiToken;
  
  public ApiToken(JSONObject token)
  {
    if (token == null) {
      throw new NullPointerException("token == null");
    }
    this.jsonToken = token;
    this.stringToken = null;
    this.dapiToken = null;
  }
  
  public ApiToken(String token)
  {
    if (token == null) {
      throw new NullPointerException("token == null");
    }
    this.jsonToken = null;
    this.stringToken = token;
    this.dapiToken = null;
  }
  
  @Override
  public String toString()
  {
    // A JSON token prints as its compact JSON text, and a string token prints as itself.
    return getToken().toString();
  }
  
  protected String getDapiToken()
  {
    return this.dapiToken;
  }
  
  protected void setDapiToken(String token) {}
  
  protected Object getToken()
  {
    if (this.jsonToken != null) {
      return this.jsonToken;
    }
    return this.stringToken;
  }
  
  /**
   * Writes version 1, then the string token, then the JSON token as text, and either may be null.
   * readObject reads them in this same order.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    try
    {
      stream.writeInt(1);
      stream.writeObject(this.stringToken);
      stream.writeObject(this.jsonToken == null ? null : this.jsonToken.toString());
    }
    catch (RuntimeException e)
    {
      throw new IOException("Unable to write ApiToken " + e.toString());
    }
  }
  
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
        // The token fields are final, so they are restored reflectively.
        ReflectionUtils.setObjectField(this, "stringToken", (String)stream.readObject());
        String json = (String)stream.readObject();
        ReflectionUtils.setObjectField(this, "jsonToken", json == null ? null : new JSONObject(json));
        this.dapiToken = null;
        // Rejects a stream in which both were null, keeping the one-of-two rule that the
        // constructors enforce.
        if ((this.stringToken == null) && (this.jsonToken == null)) {
          throw new IllegalStateException("Inavlid ApiToken, mStringToken and mJsonToken cannot both be null");
        }
      }
      catch (IllegalAccessException e)
      {
        throw new IOException("Unable to read ApiToken " + e);
      }
      catch (NoSuchFieldException e)
      {
        throw new IOException("Unable to read ApiToken " + e);
      }
      catch (ClassNotFoundException e)
      {
        throw new IOException("Unable to read ApiToken " + e);
      }
      catch (JSONException e)
      {
        throw new IOException("Unable to read ApiToken " + e);
      }
    }
    catch (RuntimeException e)
    {
      // Runtime failures, including the check above, surface to the caller as IOException.
      throw new IOException("Unable to read ApiToken " + e.toString());
    }
  }
}
