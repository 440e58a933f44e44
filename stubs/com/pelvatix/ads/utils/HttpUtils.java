/*
 * Stand-in for com.pelvatix.ads.utils.HttpUtils of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads.utils;

public class HttpUtils {
  public HttpUtils() {}
  /** Downloads url into file with a GET; the response holds the HTTP code, and the file only when it was written. */
  public static com.pelvatix.ads.utils.HttpUtils.Response getFileFromGetRequest(String url, java.io.File file, int timeoutMillis) {
    Response response = new Response();
    java.net.HttpURLConnection connection = null;
    try {
      connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
      connection.setConnectTimeout(timeoutMillis);
      connection.setReadTimeout(timeoutMillis);
      response.code = connection.getResponseCode();
      if (response.code == java.net.HttpURLConnection.HTTP_OK) {
        try (java.io.InputStream in = connection.getInputStream();
             java.io.OutputStream out = new java.io.FileOutputStream(file)) {
          byte[] buffer = new byte[8192];
          for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        response.file = file;
      }
    } catch (java.io.IOException e) {
      response.file = null;
    } finally {
      if (connection != null) connection.disconnect();
    }
    return response;
  }

  public static class Response {
    public int code;
    public java.io.File file;
    public Response() {}
  }
}
